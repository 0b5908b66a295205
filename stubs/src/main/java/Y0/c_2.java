/** Stand-in for Compose's AsyncFontListLoader (obfuscated as Y0.c_2): fonts, initial typeface, request, cache, callback, loader. */
package Y0;

public class c_2 {
    public final Object initial;

    public c_2(java.util.List<?> fonts, Object initial, C_2 request, Object cache, Object onCompletion, Object loader) {
        this.initial = initial;
    }
}
