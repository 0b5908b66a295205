/** Stand-in for a Compose SubcomposeLayout slot (invented package layout): whether it is active, its running task and its update flag. */
package layout

import androidx.compose.runtime.State

class SlotState(@JvmField val active: State<Boolean>) {
    @JvmField
    var task: Cancellable? = null

    @JvmField
    var needsUpdate = false

    fun interface Cancellable {
        fun cancel()
    }
}
