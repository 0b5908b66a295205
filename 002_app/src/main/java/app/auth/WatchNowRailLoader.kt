/*
 * Loads the Watch Now items for one zone into a RailSection, using the signed-in catalog path when
 * authenticated and the public one otherwise. Each item goes through repository.M with false, and
 * RailInfo is built only when params.paginated is true.
 */
package app.auth

import androidx.lifecycle.g0_2
import app.api.ApiService
import app.model.RailInfo
import app.model.RailSection

// Loads the "Watch Now" content rail.
internal class WatchNowRailLoader(
    private val params: RailParams,
    private val repository: g0_2,
    private val authenticated: Boolean,
    private val railId: String,
    private val index: Int,
) {
    suspend fun load(): RailSection {
        val zoneId = params.zoneId ?: "milb_zone"
        val watchPath =
            if (authenticated) "/api/v3/catalog/watch-now" else "/api/v3/public/catalog/watch-now"
        val limit = params.limit
        val resp = (repository.b as ApiService).getWatchNow(watchPath, zoneId, "amazon_firetv", limit, null)
        // A null paginated value leaves railInfo null. When the response has no pagination block,
        // the cursor is null and hasMore is false, so a paginated rail then reports no further
        // pages.
        val railInfo = if (params.paginated == true) {
            RailInfo(
                cursor = resp.pagination?.cursor,
                hasMore = resp.pagination?.hasMore ?: false,
                isLoggedIn = authenticated,
                source = params.type,
                zoneId = zoneId,
                params.limit
            )
        } else null
        return RailSection(
            slug = "milb_watch_now_$index",
            title = params.title,
            layout = params.type,
            items = resp.items.map { repository.M(it, false) },
            railInfo = railInfo,
        )
    }
}
