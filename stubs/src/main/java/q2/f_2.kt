/** Stand-in for Media3's RubySpan (obfuscated as q2.f_2): ruby text and its position, with their Bundle keys. */
package q2

class f_2(@JvmField val a: String, @JvmField val b: Int) {
    companion object {
        @JvmField val c = "0"
        @JvmField val d = "1"
    }
}
