/** Stand-in for compiled string-concatenation helpers (invented package formatting). */
package formatting

object StringFormatter {
    @JvmStatic
    fun concat(prefix: String, value: String): String = prefix + value

    @JvmStatic
    fun prefixed(value: Int, prefix: String): String = prefix + value
}
