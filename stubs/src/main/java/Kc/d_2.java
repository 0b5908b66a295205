/** Stand-in for kotlinx.coroutines' HandlerContext (obfuscated as Kc.d_2): b its handler. */
package Kc;

public class d_2 {
    public android.os.Handler b;
}
