/** Stand-in for an obfuscated tracing span's result (Z8.f_2). */
package Z8;

public class f_2 {}
