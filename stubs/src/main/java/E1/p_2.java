/** Stand-in for an obfuscated registry entry (E1.p_2). */
package E1;

public class p_2 {}
