/** Stand-in for an obfuscated sign-in SDK value (Xc.f_2). */
package Xc;

public class f_2 {}
