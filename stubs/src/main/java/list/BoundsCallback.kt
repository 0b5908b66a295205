/** Stand-in for RecyclerView's ViewBoundsCheck.Callback (invented package list): the parent's content edges and each child's edges. */
package list

import android.view.View

interface BoundsCallback {
    fun getChildAt(i: Int): View

    fun getChildCount(): Int

    fun getContentBottom(): Int

    fun getViewTop(view: View): Int

    fun getViewBottom(view: View): Int
}
