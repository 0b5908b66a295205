/** Stand-in for Compose's Brush (obfuscated as s0.Q). */
package s0;

public class Q {}
