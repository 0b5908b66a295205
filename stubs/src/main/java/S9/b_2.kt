/** Stand-in for an obfuscated merged class (S9.b_2) that hashes, compares and builds W3C-encoded tag values for the interning cache: kinds 27, 28 and 29. */
package S9

import subtitle.cue.SanitizedTagValue
import subtitle.cue.TagEncoding

class b_2(@JvmField val kind: Int) : K8.b_2, K8.a_2, K8.c_2 {
    override fun a(s: CharSequence, start: Int, endExclusive: Int): Int {
        var hash = 0
        for (i in start until minOf(s.length, endExclusive)) hash = hash * 31 + s[i].code
        return hash
    }

    override fun c(charSequence: CharSequence, start: Int, endExclusive: Int, obj: Any?): Boolean {
        val value = obj as SanitizedTagValue
        val end = minOf(charSequence.length, endExclusive)
        if (end - start != value.length) return false
        return (start until end).all { charSequence[it] == value[it - start] }
    }

    override fun f(hash: Int, start: Int, end: Int, charSequence: CharSequence): Any =
        SanitizedTagValue(TagEncoding.W3C, hash, charSequence, start, end)
}
