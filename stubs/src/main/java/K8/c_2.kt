/** Stand-in for an obfuscated interning-cache interface (K8.c_2): builds the cached value for a range of chars. */
package K8

interface c_2 {
    fun f(hash: Int, start: Int, end: Int, charSequence: CharSequence): Any?
}
