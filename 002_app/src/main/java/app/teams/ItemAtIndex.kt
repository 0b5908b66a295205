/*
 * Looks items up directly, so an index outside the list throws IndexOutOfBoundsException instead
 * of returning null.
 */
package app.teams

/** A lazy row's content type by index (UiEventHandler kind 4): the item at that index of [items]. */
class ItemAtIndex(@JvmField val items: List<*>, @JvmField val kind: Int) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = items[index]
}
