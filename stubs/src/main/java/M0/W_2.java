/** Stand-in for Compose's AndroidUriHandler (obfuscated as M0.W_2): a the context that opens links. */
package M0;

public class W_2 {
    public final android.content.Context a;

    public W_2(android.content.Context context) {
        this.a = context;
    }
}
