/** Stand-in for Kotlin's arrayOf(...).asList and listOf(...) as the compiled app calls them (invented package collections). */
package collections

object ComposeCollections {
    @JvmStatic
    fun <T> asList(array: Array<T>): List<T> = array.asList()

    @JvmStatic
    fun <T> listOf(array: Array<T>): List<T> = array.asList()
}
