/** Stand-in for Compose foundation's Box helpers (obfuscated as G.n_2): d(alignment, propagateMinConstraints) the box's measure policy, here the pair it is made from; a(modifier, composer, changed) an empty Box, which the stand-in composer doesn't lay out; b(scope, placeable, measurable, direction, width, height, alignment) places a child, a layout, so nothing is placed. */
package G

import androidx.compose.ui.Alignment

object n_2 {
    @JvmStatic fun d(alignment: Alignment, propagateMinConstraints: Boolean): Any = alignment to propagateMinConstraints
    @JvmStatic fun d(alignment: Any?, propagateMinConstraints: Boolean): Any = listOf(alignment, propagateMinConstraints)
    @JvmStatic fun a(modifier: l0.n_2, composer: X.n_2, changed: Int) = Unit
    @JvmStatic fun b(scope: J0.g0_2, placeable: androidx.compose.ui.layout.Placeable, measurable: J0.Q, direction: androidx.compose.ui.unit.LayoutDirection, width: Int, height: Int, alignment: Any?) = Unit
}
