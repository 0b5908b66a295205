/** Stand-in for an image loader's source info (obfuscated as I4.a_2): where the image came from. */
package I4;

public final class a_2 {
    public final String source;

    public a_2(String source) {
        this.source = source;
    }
}
