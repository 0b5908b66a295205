/** Stand-in for an obfuscated request cost (C.f_2). */
package C;

public class f_2 {}
