/** Stand-in for an obfuscated interning-cache interface (K8.a_2): tells whether a range of chars equals a cached value. */
package K8

interface a_2 {
    fun c(charSequence: CharSequence, start: Int, endExclusive: Int, obj: Any?): Boolean
}
