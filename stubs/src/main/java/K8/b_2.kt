/** Stand-in for an obfuscated interning-cache interface (K8.b_2): hashes a range of chars. */
package K8

interface b_2 {
    fun a(s: CharSequence, start: Int, endExclusive: Int): Int
}
