/** Stand-in for Compose's lazy-layout state (invented package lazylayout): its last layout, its direction and its item provider. */
package lazylayout

import androidx.compose.runtime.State
import callbacks.ItemContent
import layoutitems.MeasuredItem

class LazyState(@JvmField val layoutState: State<LayoutSnapshot>, @JvmField val reverseLayout: Boolean, @JvmField val itemProvider: ItemProvider) {
    fun interface ItemProvider {
        fun createItem(index: Int, constraints: Long, reverseLayout: Boolean, content: ItemContent): MeasuredItem
    }
}
