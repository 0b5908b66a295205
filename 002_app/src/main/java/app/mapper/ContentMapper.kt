package app.mapper

import app.api.ApiService
import app.auth.toChannelItem
import app.dto.CmsResponse
import app.dto.SectionsResponse
import app.model.ContentItem
import app.model.Section
import app.model.SectionInfo
import model.ContentType

/** Maps the catalogue API's items, channels and sections to the app's [ContentItem] and [Section]. */
object ContentMapper {
    /** [isLiveAction]: the item plays live when opened (the upcoming rail's items), whatever the API says. */
    fun mapItem(dto: CmsResponse.Item, isLiveAction: Boolean): ContentItem = ContentItem(
        id = dto.id,
        title = dto.title,
        description = dto.description,
        channelId = dto.channelId,
        url = dto.image,
        streamUrl = dto.streamUrl,
        startTime = dto.startTime,
        endTime = dto.endTime,
        isLive = isLiveAction || dto.isLive == true,
        canReplay = dto.canReplay == true,
        contentType = ContentType.entries.firstOrNull { it.value == dto.type },
        hasStream = dto.streamUrl != null,
        restricted = dto.restricted == true,
    )

    /** The rails' other name for [mapItem]. */
    fun toItem(it: CmsResponse.Item, isLinear: Boolean): ContentItem = mapItem(it, isLinear)

    fun mapChannels(response: ApiService.ChannelsResponse): List<ContentItem> = response.channels.map(::toChannelItem)

    /** A section pages on through its feed when the API names one. */
    fun mapSections(response: SectionsResponse): List<Section> = response.sections.map { dto ->
        Section(
            id = dto.id,
            title = dto.title,
            items = dto.items.map { mapItem(it, false) },
            info = if (dto.feedId != null) {
                SectionInfo(dto.feedId, dto.feedKey ?: "", dto.pageSize, dto.pagination?.cursor, dto.pagination?.hasMore ?: false)
            } else {
                null
            },
        )
    }
}
