/** Stand-in for AndroidX Lifecycle's CreationExtras (obfuscated as g2.c_2). */
package g2;

public class c_2 {}
