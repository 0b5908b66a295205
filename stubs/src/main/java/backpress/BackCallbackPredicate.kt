/** Stand-in for AndroidX activity's enabled-check of a back callback (invented package backpress): true while the callback is enabled. */
package backpress

import backhandling.BackCallback

class BackCallbackPredicate(private val callback: BackCallback, private val owner: Any?) : () -> Boolean {
    override fun invoke(): Boolean = callback.isEnabled
}
