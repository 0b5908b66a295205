/** Stand-in for Hilt's retained lifecycle (obfuscated as Ma.h): a() tells the listeners that the retained scope is cleared. */
package Ma

class h {
    private val listeners = mutableListOf<() -> Unit>()
    var cleared = false
        private set

    fun addOnClearedListener(listener: () -> Unit) { listeners += listener }

    /** dispatchOnCleared: once, then the listeners are dropped. */
    fun a() {
        if (cleared) return
        cleared = true
        listeners.forEach { it() }
        listeners.clear()
    }
}
