package app.loading

import app.model.Channel
import app.session.AppSession

/** Loads from a feed; as the app's session it finds the default channel: the lineup's first channel with a stream. */
class DataLoader(val source: FeedSource, val kind: Int) : AppSession {
    override suspend fun loadDefaultChannel(): Result<Channel> = runCatching {
        val dto = source.api.getChannels(limit = 20).channels.first { it.stream?.url != null }
        Channel(id = dto.id, number = dto.number, name = dto.name, url = dto.stream?.url, isLive = dto.isLive)
    }
}
