/** Stand-in for a compiled string-concatenation helper (invented package text): the prefix followed by the value. */
package text

object StringFormatter {
    @JvmStatic
    fun format(value: Int, prefix: String): String = prefix + value
}
