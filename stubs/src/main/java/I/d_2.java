/** Stand-in for Compose's LazyItemScope (obfuscated as I.d_2). */
package I;

public interface d_2 {}
