/*
 * Drops items not offered in the region, then maps the rest through ContentMapper and keeps their
 * original order.
 */
package app.mapper

import app.dto.RailResponse
import app.model.ContentItem

/** Maps a rail's page to items, leaving out those not offered in the viewer's [region] (no regions: everywhere). */
object RailMapper {
    fun toItems(response: RailResponse, region: String): List<ContentItem> = response.items()
        .filter { it.regions.isNullOrEmpty() || region in it.regions }
        .map { ContentMapper.mapItem(it, false) }
}
