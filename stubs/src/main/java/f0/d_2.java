/** Stand-in for Compose's ComposableLambdaImpl (obfuscated as f0.d_2): the key, the lambda and whether it is tracked. */
package f0;

public class d_2 {
    public final int key;
    public final Object block;
    public final boolean tracked;

    public d_2(int key, Object block, boolean tracked) {
        this.key = key;
        this.block = block;
        this.tracked = tracked;
    }
}
