/** Stand-in for RecyclerView's LayoutManager (invented package list): the list's children, padding and the decorated edges of a child, read from its host ViewGroup. */
package list

import android.view.View
import android.view.ViewGroup

open class ListLayout(@JvmField val host: ViewGroup) {
    val height: Int get() = host.height

    fun getPaddingTop(): Int = host.paddingTop

    fun getPaddingBottom(): Int = host.paddingBottom

    fun getChildAt(i: Int): View = host.getChildAt(i)

    /**
     * Uses the raw view edges. RecyclerView's decorated edges also include the item-decoration
     * insets.
     */
    fun getTopOf(view: View): Int = view.top

    fun getBottomOf(view: View): Int = view.bottom
}
