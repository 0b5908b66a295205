/** Stand-in for Compose's AnimationSpec (obfuscated as z.D). */
package z;

public interface D {}
