/** Stand-in for an obfuscated request cost (C.f_2); also Compose foundation's bring-into-view request: a its bounds, b the waiting continuation. */
package C;

public class f_2 {
    public mb.a_2 a;
    public kotlin.coroutines.Continuation<kotlin.Unit> b;
}
