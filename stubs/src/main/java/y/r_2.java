/** Stand-in for Compose's AnimatedContentTransitionScope (obfuscated as y.r_2): c() the initial state. */
package y;

public interface r_2 {
    Object c();
}
