/*
 * Builds EpgData from a single getPrograms call by filtering the flat item list once per channel,
 * so the cost grows with channels times items; a LinkedHashMap keeps the program rows in channel
 * order.
 */
package app.auth

import app.api.ApiService
import epg.EpgChannel
import epg.EpgData
import epg.EpgProgram

/**
 * Loads the guide's channels and programs for a time window (epoch milliseconds) from the catalogue API. Every
 * channel gets a row, in the API's order, even without programs; the metadata is each channel's stream URL.
 */
class ProgramRepository(private val api: ApiService) {
    suspend fun loadPrograms(windowStart: Long, windowEnd: Long): EpgData {
        val response = api.getPrograms(windowStart, windowEnd)
        // A channel without a name is titled by its id.
        val channels = response.channels.map { EpgChannel(it.id, it.name ?: it.id, null) }
        // Items lacking a start or end time are dropped before the !! reads them, as are items
        // whose channelId matches no channel; a program without a title takes its id.
        val programs = channels.associateTo(LinkedHashMap()) { channel ->
            channel.id to response.items.filter { it.channelId == channel.id && it.startTime != null && it.endTime != null }
                .map {
                    EpgProgram(
                        id = it.id,
                        channelId = channel.id,
                        title = it.title ?: it.id,
                        comment = it.description,
                        startTime = it.startTime!!,
                        endTime = it.endTime!!,
                        isLive = it.isLive == true,
                        thumbnailUrl = it.image,
                    )
                }
        }
        // A channel with no stream or a null URL gets no entry.
        val metadata = response.channels.mapNotNull { c -> c.stream?.url?.let { c.id to it } }.toMap()
        return EpgData(channels, programs, metadata)
    }
}
