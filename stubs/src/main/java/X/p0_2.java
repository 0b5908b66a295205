/** Stand-in for Compose's Composer as the decompiled composition-local reads take it (obfuscated as X.p0_2): locals holds the provided values. */
package X;

public class p0_2 {
    public final java.util.Map<Object, Object> locals = new java.util.HashMap<>();
}
