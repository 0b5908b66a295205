/** Stand-in for Compose UI's Placeable (obfuscated as J0.h0_2). */
package J0;

public class h0_2 {}
