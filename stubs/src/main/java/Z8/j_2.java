/** Stand-in for an obfuscated tracing span (Z8.j_2). */
package Z8;

public class j_2 {}
