/** Stand-in for Compose's Brush.verticalGradient (obfuscated as androidx.lifecycle.i0_2): b0(colors) hands on to androidx.compose.ui.graphics.Brush. */
package androidx.lifecycle

import androidx.compose.ui.graphics.Brush

object i0_2 {
    fun b0(colors: List<s0.t>): Any = Brush.verticalGradient(colors.map { it.value })
    /** verticalGradient(colorStops): Ya.l_2 pairs of a stop and a colour. */
    fun c0(stops: Array<Ya.l_2>): Any = Brush.verticalGradient(*stops.map { (it.a as Float) to (it.b as s0.t).value }.toTypedArray())
}
