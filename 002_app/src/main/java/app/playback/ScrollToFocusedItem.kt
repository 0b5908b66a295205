/*
 * Runs as a suspend function value: scrollToItem jumps without animating and brings the item at
 * that index to the start of the viewport.
 */
package app.playback

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

/** Scrolls [listState] to the focused item, [index] among [items] ([others] are the rows it sits among). */
class ScrollToFocusedItem(
    private val listState: LazyListState,
    private val index: Int,
    private val items: List<*>,
    private val others: List<*>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        listState.scrollToItem(index)
    }
}
