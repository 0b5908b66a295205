/** Stand-in for Kotlin's element consumer lambda (invented package runtime): takes each element. */
package runtime

fun interface ElementConsumer {
    fun consume(element: Any?)
}
