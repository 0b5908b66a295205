/*
 * Maps each CMS item through ContentMapper and keeps their order, then makes item URLs that start
 * with a slash absolute.
 */
package app.mapper

import app.dto.CmsResponse
import app.model.ContentItem

/** Maps a mixed page (items of several types) to items, with image paths made absolute against [baseUrl]. */
object PageMapper {
    fun mapItems(response: CmsResponse, baseUrl: String): List<ContentItem> = response.items.map { dto ->
        val item = ContentMapper.mapItem(dto, false)
        val image = item.url
        // Only a leading slash triggers the prefix, and nothing is inserted between the parts:
        // "/a.png" with base "B" becomes "B/a.png".
        if (image != null && image.startsWith("/")) item.copy(url = baseUrl + image) else item
    }
}
