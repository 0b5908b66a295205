/** Stand-in for Compose's Transition.DeferredAnimation (obfuscated as z.r0_2): b the state of its data. */
package z;

public class r0_2 {
    public androidx.compose.runtime.State<Object> b;
}
