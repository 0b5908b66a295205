/** Stand-in for something that refreshes its state (invented package util). */
package util

fun interface Refreshable {
    fun refresh()
}
