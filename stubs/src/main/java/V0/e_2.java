/** Stand-in for Compose's text selection (obfuscated as V0.e_2). */
package V0;

public class e_2 {}
