/** Stand-in for Compose's lazy-layout item content lambda (invented package callbacks): the item index and the layout it is placed in. */
package callbacks

import lazylayout.LayoutSnapshot

class ItemContent(@JvmField val index: Int, @JvmField val layout: LayoutSnapshot)
