/** Stand-in for Media3's Cue (obfuscated as q2.b_2): a subtitle cue's text or bitmap and its layout, with the Bundle keys it is stored under. */
package q2

import android.graphics.Bitmap
import android.text.Layout

/**
 * Unlike Media3's Cue, which can write itself to a Bundle and read itself back, this stub only
 * holds the values given to its constructor.
 */
class b_2(
    @JvmField val a: CharSequence?,
    @JvmField val b: Layout.Alignment?,
    @JvmField val c: Layout.Alignment?,
    @JvmField val d: Bitmap?,
    @JvmField val e: Float,
    @JvmField val f: Int,
    @JvmField val g: Int,
    @JvmField val h: Float,
    @JvmField val i: Int,
    @JvmField val n: Int,
    @JvmField val o: Float,
    @JvmField val j: Float,
    @JvmField val k: Float,
    @JvmField val l: Boolean,
    @JvmField val m: Int,
    @JvmField val p: Int,
    @JvmField val q: Float,
    @JvmField val r: Int,
) {
    companion object {
        @JvmField val s = "0"
        @JvmField val t = "1"
        @JvmField val u = "2"
        @JvmField val v = "3"
        @JvmField val w = "4"
        @JvmField val x = "5"
        @JvmField val y = "6"
        @JvmField val z = "7"
        @JvmField val A = "8"
        @JvmField val B = "9"
        @JvmField val C = "a"
        @JvmField val D = "b"
        @JvmField val E = "c"
        @JvmField val F = "d"
        @JvmField val G = "e"
        @JvmField val H = "f"
        @JvmField val I = "g"
        @JvmField val J = "h"
        @JvmField val K = "i"
        @JvmField val L = "j"
    }
}
