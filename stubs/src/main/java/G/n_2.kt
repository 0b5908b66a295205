/** Stand-in for Compose's Box helpers (obfuscated as G.n_2): d(alignment, propagate) the box's measure policy, a(modifier, composer, changed) an empty Box, which the stand-in composer doesn't lay out. */
package G

object n_2 {
    fun d(alignment: Any?, propagateMinConstraints: Boolean): Any = listOf(alignment, propagateMinConstraints)
    fun a(modifier: l0.n_2, composer: X.n_2, changed: Int) = Unit
}
