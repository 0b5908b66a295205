/** Stand-in for Compose's FontListFontFamily (obfuscated as Y0.l_2): c its fonts. */
package Y0;

public class l_2 {
    public java.util.List<?> c = new java.util.ArrayList<>();
}
