/** Stand-in for Compose foundation's LazyListState (invented package lists): the position state with the visible index range. */
package lists

import androidx.compose.runtime.MutableState

class ItemListState(val positionState: PositionState) {
    class PositionState(val rangeState: MutableState<Any?>)
}
