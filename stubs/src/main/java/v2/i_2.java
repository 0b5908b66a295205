/** Stand-in for a Media3 analytics event (obfuscated as v2.i_2): a listener event without data; kind 6 the first frame rendered. */
package v2;

public final class i_2 {
    public final int kind;

    public i_2(int kind) { this.kind = kind; }
}
