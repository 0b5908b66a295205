package app.auth

import app.api.ApiService
import app.mapper.ContentMapper
import app.model.ContentItem

/**
 * google tv variant of the channels call
 */
class GoogleTvRepository(private val api: ApiService) {
    /**
     * fetches channels for the google tv platform and maps them, wrapped in a result
     */
    suspend fun fetchGoogleTvChannels(token: String): Result<List<ContentItem>> {
        // runCatching turns any fetch or mapping error into a failed result instead of throwing.
        return runCatching { ContentMapper.mapChannels(api.fetchChannels(token, platform = "google_tv")) }
    }
}
