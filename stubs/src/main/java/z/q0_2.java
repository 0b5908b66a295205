/** Stand-in for Compose's Transition.DeferredAnimationData (obfuscated as z.q0_2): a its animation. */
package z;

public class q0_2 {
    public u0_2 a;
}
