/** Stand-in for a Compose lazy item's z-index state holder (invented package lists): reads a real MutableFloatState. */
package lists

import androidx.compose.runtime.MutableFloatState

class ZIndexHolder(@JvmField val zIndexState: ZIndexState) {
    class ZIndexState(private val state: MutableFloatState) {
        fun floatValue(): Float = state.floatValue
    }
}
