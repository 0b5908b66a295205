/** Stand-in for Compose's ComposeUiNode companion (obfuscated as L0.g_2): b the node constructor, f/e/g/h/d the setters of measure policy, locals, key hash, attach and modifier; the stand-in composer builds no nodes, so they are names only. */
package L0

object g_2 {
    @JvmField val b: Any = "Constructor"
    @JvmField val d: Any = "SetModifier"
    @JvmField val e: Any = "SetResolvedCompositionLocals"
    @JvmField val f: Any = "SetMeasurePolicy"
    @JvmField val g: Any = "SetCompositeKeyHash"
    @JvmField val h: Any = "ApplyOnDeactivatedNodeAssertion"
}
