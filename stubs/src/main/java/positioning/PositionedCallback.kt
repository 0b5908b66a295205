/** Stand-in for Compose UI's onPositioned dispatch (invented package positioning): the pending request and its dispatch. */
package positioning

class PositionedCallback(private val onDispatch: () -> Unit) {
    @JvmField
    var pending: Any? = null

    fun dispatch() = onDispatch()
}
