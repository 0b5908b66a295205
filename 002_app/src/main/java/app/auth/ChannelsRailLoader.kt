/*
 * Fetches the channels for one zone and turns them into a RailSection. Only channels whose stream
 * is set are kept, and the index makes the slug distinct, e.g. index 3 gives "milb_channels_3".
 */
package app.auth

import androidx.lifecycle.g0_2
import app.api.ApiService
import app.model.RailSection

// Loads the channels rail.
internal class ChannelsRailLoader(
    private val repository: g0_2,
    private val params: RailParams,
    private val railId: String,
    private val index: Int,
) {
    suspend fun load(): RailSection {
        val limit = params.limit
        // The cast throws unless repository.b is an ApiService, and railId is sent as the zone.
        val resp = (repository.b as ApiService).getChannels(limit, zoneId = railId)
        return RailSection(
            slug = "milb_channels_$index",
            title = params.title,
            layout = params.type,
            contentItems = resp.channels.mapNotNull { channel ->
                if (channel.stream != null) toChannelItem(channel) else null
            },
        )
    }
}
