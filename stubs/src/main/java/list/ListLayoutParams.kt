/** Stand-in for RecyclerView's LayoutParams (invented package list): margin layout params of a list child. */
package list

import android.view.ViewGroup

open class ListLayoutParams(width: Int, height: Int) : ViewGroup.MarginLayoutParams(width, height)
