/** Stand-in for Compose's Modifier (obfuscated as l0.n_2), the app's name for it. */
package l0;

public interface n_2 {}
