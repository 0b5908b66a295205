/** Stand-in for Compose's ResourceFont (obfuscated as Y0.z_2): b its weight, c its style. */
package Y0;

public class z_2 {
    public t b;
    public int c;
}
