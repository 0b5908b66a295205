/** Stand-in for Compose foundation's LazyListState (obfuscated as I.y_2): the real LazyListState. */
package I

typealias y_2 = androidx.compose.foundation.lazy.LazyListState

/** LazyListState's scroll position (internal, obfuscated e): f the nearest range of items, the visible ones from the first visible index. */
val y_2.e: ScrollPosition get() = ScrollPosition(androidx.compose.runtime.mutableStateOf(firstVisibleItemIndex until firstVisibleItemIndex + layoutInfo.visibleItemsInfo.size))

class ScrollPosition(val f: androidx.compose.runtime.State<IntRange>)
