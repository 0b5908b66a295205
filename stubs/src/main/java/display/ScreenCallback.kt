/** Stand-in for a display-change callback (invented package display). */
package display

fun interface ScreenCallback {
    fun refresh()
}
