/** Stand-in for an obfuscated Compose material scope (T.x0_2) that a slot lambda receives and doesn't read. */
package T;

public interface x0_2 {}
