/** Stand-in for Compose foundation's Box measure policies (obfuscated as G.n_2): d(alignment, propagateMinConstraints) is the box's policy, here the pair it is made from. */
package G

import androidx.compose.ui.Alignment

object n_2 {
    @JvmStatic fun d(alignment: Alignment, propagateMinConstraints: Boolean): Any = alignment to propagateMinConstraints
}
