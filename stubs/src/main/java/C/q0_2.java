/** Stand-in for Compose foundation's Orientation (obfuscated as C.q0_2). */
package C;

public enum q0_2 { Vertical, Horizontal }
