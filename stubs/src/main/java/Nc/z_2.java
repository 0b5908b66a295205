/** Stand-in for an obfuscated coroutine-internal combine sink (Nc.z_2). */
package Nc;

public interface z_2 {}
