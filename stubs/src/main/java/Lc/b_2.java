/** Stand-in for an obfuscated coroutine-internal shared-flow buffer (Lc.b_2). */
package Lc;

public interface b_2 {}
