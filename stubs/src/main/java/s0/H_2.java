/** Stand-in for Compose's Outline.Generic (obfuscated as s0.H_2): f its path. */
package s0;

public class H_2 {
    public h_2 f;
}
