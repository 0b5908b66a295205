/** Stand-in for Compose's Modifier (obfuscated as l0.n). */
package l0;

public interface n {}
