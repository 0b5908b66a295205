/*
 * Turns the catalogue's channel list into a map keyed by numeric id, keeping only channels that
 * have both an integer id and a channel number.
 */
package app.repository

import app.api.ApiService
import app.model.Channel

/** The catalogue's content, channel and program reads for the player, over the catalogue API. */
class Repo(val api: ApiService) {
    /** The numbered channels by their numeric id, for the player's channel numbers; null when the catalogue fails. */
    suspend fun channelMap(): Map<Int, Channel>? = runCatching {
        // Channels with a non-integer id or no number are skipped, and for a repeated id toMap
        // keeps the last channel. Any exception, cancellation included, becomes null.
        api.getChannels(500).channels.mapNotNull { c ->
            val id = c.id.toIntOrNull() ?: return@mapNotNull null
            val number = c.number ?: return@mapNotNull null
            id to Channel(c.id, number, c.name, c.stream?.url, c.isLive)
        }.toMap()
    }.getOrNull()
}
