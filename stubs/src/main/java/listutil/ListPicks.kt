/** Stand-in for Kotlin's singleOrNull as the compiled app calls it (invented package listutil): hands on to it. */
package listutil

object ListPicks {
    @JvmStatic fun pickOrNull(list: List<Any?>): Any? = list.singleOrNull()
}
