/** Stand-in for Compose foundation's lazy-list content (invented package lists): the number of items. */
package lists

class ItemContent(val itemCount: Int)
