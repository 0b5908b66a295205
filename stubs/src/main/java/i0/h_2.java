/** Stand-in for an obfuscated view reference (i0.h_2). */
package i0;

public class h_2 {}
