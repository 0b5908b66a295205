/** Stand-in for a view binder (invented package binding): binds a view. */
package binding

fun interface ViewBinder {
    fun bind(view: android.view.View)
}
