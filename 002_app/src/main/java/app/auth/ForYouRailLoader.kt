/*
 * Fetches recommendations for a slug and maps each item into a RailSection whose slug carries the
 * rail index, e.g. index 2 gives "milb_for_you_2".
 */
package app.auth

import androidx.lifecycle.g0_2
import app.api.ApiService
import app.mapper.ContentMapper
import app.model.RailInfo
import app.model.RailSection

// Loads the personalized "For You" recommendations rail.
internal class ForYouRailLoader(
    private val repository: g0_2,
    private val slug: String,
    private val params: RailParams,
    private val index: Int,
) {
    suspend fun load(): RailSection {
        val limit = params.limit
        val response = (repository.b as ApiService).getRecommendations(slug, limit)

        // Pagination state is attached only when paginated is exactly true, so null counts as off.
        // A missing pagination block gives a null cursor and hasMore false, and the source is
        // fixed to "cms.for-you".
        val railInfo = if (params.paginated == true) {
            RailInfo(
                response.pagination?.cursor,
                response.pagination?.hasMore ?: false,
                false,
                "cms.for-you",
                "",
                params.limit
            )
        } else {
            null
        }

        return RailSection(
            slug = "milb_for_you_$index",
            title = params.title,
            layout = params.type,
            contentItems = response.items.map { ContentMapper.mapItem(it, false) },
            railInfo = railInfo,
        )
    }
}
