/** Stand-in for Compose UI's ComposeUiNode.Companion (obfuscated as L0.g_2): b the node constructor; d, e, f, g, h the setters of modifier, composition locals, measure policy, key hash and the reuse check. */
package L0;

public final class g_2 {
    public static final Object b = "Constructor";
    public static final Object d = "SetModifier";
    public static final Object e = "SetResolvedCompositionLocals";
    public static final Object f = "SetMeasurePolicy";
    public static final Object g = "SetCompositeKeyHash";
    public static final Object h = "ApplyOnDeactivatedNodeAssertion";

    private g_2() {}
}
