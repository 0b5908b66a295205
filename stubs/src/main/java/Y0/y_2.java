/** Stand-in for Compose's PlatformTypefaces (obfuscated as Y0.y_2): c(family, weight, style) and h(style, weight) make a platform typeface. */
package Y0;

public class y_2 {
    public android.graphics.Typeface c(v family, t weight, int style) { return android.graphics.Typeface.DEFAULT; }

    public android.graphics.Typeface h(int style, t weight) { return android.graphics.Typeface.DEFAULT; }
}
