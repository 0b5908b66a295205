/** Stand-in for Compose UI's Measurable (obfuscated as J0.Q). */
package J0;

public interface Q {}
