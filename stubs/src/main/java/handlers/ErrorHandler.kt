/** Stand-in for Compose foundation's lazy-list key index map (invented name handlers.ErrorHandler): the visible range and the content it maps. */
package handlers

import lists.ItemContent
import ranges.IndexRange

class ErrorHandler(val range: IndexRange, val content: ItemContent)
