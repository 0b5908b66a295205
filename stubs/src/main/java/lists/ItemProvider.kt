/** Stand-in for Compose foundation's lazy-list item provider (invented package lists): the state, the content and the key index map. */
package lists

import handlers.ErrorHandler

class ItemProvider(val state: ItemListState, val content: ItemContent, val keyIndexMap: ErrorHandler)
