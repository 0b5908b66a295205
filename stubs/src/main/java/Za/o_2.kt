/** Stand-in for Kotlin's getOrNull (obfuscated as Za.o_2): x0(index, list) is the element at index, or null past either end. */
package Za

object o_2 {
    fun x0(index: Int, list: List<*>): Any? = list.getOrNull(index)
}
