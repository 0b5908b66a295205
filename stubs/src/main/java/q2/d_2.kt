/** Stand-in for Media3's CustomSpanBundler (obfuscated as q2.d_2): stores one span's range, flags, type code and data in a Bundle. */
package q2

import android.os.Bundle
import android.text.Spanned

object d_2 {
    @JvmField val a = "0"
    @JvmField val b = "1"
    @JvmField val c = "2"
    @JvmField val d = "3"
    @JvmField val e = "4"

    @JvmStatic
    fun a(spanned: Spanned, span: Any, type: Int, data: Bundle?): Bundle {
        val bundle = Bundle()
        bundle.putInt(a, spanned.getSpanStart(span))
        bundle.putInt(b, spanned.getSpanEnd(span))
        bundle.putInt(c, spanned.getSpanFlags(span))
        bundle.putInt(d, type)
        if (data != null) bundle.putBundle(e, data)
        return bundle
    }
}
