/** Stand-in for Kotlin's arrayOf(...).asList as the compiled app calls it (invented package collections). */
package collections

object ComposeCollections {
    @JvmStatic
    fun <T> asList(array: Array<T>): List<T> = array.asList()
}
