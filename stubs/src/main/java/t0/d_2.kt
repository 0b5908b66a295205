/** Stand-in for Compose UI's ColorSpaces (obfuscated as t0.d_2): sRGB primaries and the HLG and PQ curves, handed on to the real androidx.compose.ui.graphics.colorspace spaces. */
package t0

import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.graphics.colorspace.Rgb

object d_2 {
    @JvmField
    val a = floatArrayOf(0.64f, 0.33f, 0.30f, 0.60f, 0.15f, 0.06f)

    /** BT.2020 with the HLG curve. */
    @JvmField
    val c = ColorSpaces.Bt2020Hlg as Rgb

    /** BT.2020 with the PQ curve. */
    @JvmField
    val d = ColorSpaces.Bt2020Pq as Rgb

    /** Electro-optical transfer (signal to linear light) of [space]. */
    @JvmStatic
    fun a(space: Rgb, v: Double): Double = space.eotf(v)

    /** Opto-electronic transfer (linear light to signal) of [space]. */
    @JvmStatic
    fun b(space: Rgb, v: Double): Double = space.oetf(v)

    @JvmStatic
    fun c(space: Rgb, v: Double): Double = space.eotf(v)

    @JvmStatic
    fun d(space: Rgb, v: Double): Double = space.oetf(v)
}
