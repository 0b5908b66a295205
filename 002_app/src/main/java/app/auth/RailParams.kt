package app.auth

import app.api.ApiService
import app.dto.RailConfig
import app.model.ContentItem
import model.ContentType

/** The rail loaders' name for a CMS rail's settings. */
typealias RailParams = RailConfig

/** A channel of the lineup as a rail item: plays its stream live. */
fun toChannelItem(channel: ApiService.ChannelsResponse.ChannelDto): ContentItem = ContentItem(
    id = channel.id,
    title = channel.name,
    channelId = channel.id,
    streamUrl = channel.stream?.url,
    isLive = channel.isLive,
    contentType = ContentType.LINEAR,
    hasStream = channel.stream?.url != null,
)
