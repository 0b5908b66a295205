/** Stand-in for Compose foundation's selection manager (invented package selection): its current selection state. */
package selection

import androidx.compose.runtime.State

class SelectionManager(private val state: State<Any?>) {
    fun currentState(): State<Any?> = state
}
