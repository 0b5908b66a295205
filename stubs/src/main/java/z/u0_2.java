/** Stand-in for Compose's Transition.TransitionAnimationState (obfuscated as z.u0_2). */
package z;

public class u0_2 {}
