/** Stand-in for an image loader's request (obfuscated as I4.i_2): the data to load. */
package I4;

public final class i_2 {
    public final Object data;

    public i_2(Object data) {
        this.data = data;
    }
}
