/** Stand-in for Compose's LazyGridItemScope (obfuscated as J.j_2). */
package J;

public interface j_2 {}
