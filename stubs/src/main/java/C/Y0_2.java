/** Stand-in for Compose foundation's ScrollScope (obfuscated as C.Y0_2): a(delta) scrolls by delta and gives what was consumed. */
package C;

public interface Y0_2 {
    float a(float delta);
}
