/** Stand-in for Compose's CompositionContext (obfuscated as Y.a_2): the parent context of a composition. */
package Y;

public class a_2 {}
