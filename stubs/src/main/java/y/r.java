/** Stand-in for Compose's AnimatedContentTransitionScope (obfuscated as y.r). */
package y;

public interface r {}
