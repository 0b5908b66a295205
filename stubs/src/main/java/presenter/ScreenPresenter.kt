/** Stand-in for a presenter that a cancel broadcast dismisses (invented package presenter). */
package presenter

fun interface ScreenPresenter {
    fun onCancel()
}
