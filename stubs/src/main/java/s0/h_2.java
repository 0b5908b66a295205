/** Stand-in for Compose's AndroidPath (obfuscated as s0.h_2): a the platform path, d its reusable matrix. */
package s0;

public class h_2 {
    public final android.graphics.Path a = new android.graphics.Path();
    public android.graphics.Matrix d;
}
