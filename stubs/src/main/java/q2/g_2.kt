/** Stand-in for Media3's TextEmphasisSpan (obfuscated as q2.g_2): mark shape, mark fill and position, with their Bundle keys. */
package q2

class g_2(@JvmField val a: Int, @JvmField val b: Int, @JvmField val c: Int) {
    companion object {
        @JvmField val d = "0"
        @JvmField val e = "1"
        @JvmField val f = "2"
    }
}
