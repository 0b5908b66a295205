/*
 * Binds one item to an action: invoking with no arguments passes the stored item to action and
 * returns its result.
 */
package app.player

import app.model.ContentItem

/** An item's action bound to the item (DetailsOverlay's primary and secondary buttons): calls [action] with [item]; [kind] tells the call site. */
class ItemAction(val action: mb.k_2, val item: ContentItem, val kind: Int) : mb.a_2 {
    override fun invoke(): Any? = action.invoke(item)
}
