package app.auth

import app.api.ApiService
import app.domain.AuthRepository
import app.dto.CmsResponse
import app.mapper.ContentMapper
import app.mapper.PageMapper
import app.model.CmsPage
import app.model.ContentItem
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first

// Repository for fetching CMS rail content.
class CmsFeedRepository(
    private val api: ApiService,
    private val authRepository: AuthRepository,
) {
    suspend fun loadRail(
        railId: String,
        zoneId: String,
        startDate: String?,
        limit: Int?,
    ): CmsPage {
        // Auth state is read first because the upcoming and watch-now rails choose between the
        // signed-in and public catalog paths.
        val isLoggedIn = checkAuthState()
        val platform = "amazon_firetv"

        // This rail has its own endpoint and mapper. It is not scoped by zone and ignores the auth
        // state.
        if (railId == "cms.top-prospects-rehabs") {
            val mixedResponse = api.getTopProspectsRehabs(platform, limit, startDate)
            val items = PageMapper.mapItems(mixedResponse, baseUrl)
            return CmsPage(items, mixedResponse.pagination?.cursor, mixedResponse.pagination?.hasMore ?: false)
        }

        // Rail IDs not listed here return an empty page with no cursor and hasMore false instead
        // of failing.
        val response: CmsResponse = when (railId) {
            "cms.upcoming" -> {
                val path = if (isLoggedIn) "/api/v3/catalog/upcoming" else "/api/v3/public/catalog/upcoming"
                api.getUpcoming(path, zoneId, platform, limit, startDate)
            }
            "cms.watch-now" -> {
                val path = if (isLoggedIn) "/api/v3/catalog/watch-now" else "/api/v3/public/catalog/watch-now"
                api.getWatchNow(path, zoneId, platform, limit, startDate)
            }
            "cms.recently-watched" -> api.getRecentlyWatched(zoneId, platform, limit, startDate)
            "cms.for-you" -> api.getForYou(platform, true, limit, startDate, loggedIn = true)
            else -> return CmsPage(emptyList(), null, false)
        }

        val isUpcomingRail = railId == "cms.upcoming"
        // Only items on the upcoming rail are mapped as live action.
        var items = response.items.map { ContentMapper.mapItem(it, isLiveAction = isUpcomingRail) }

        // Drop linear items whose time has already passed from the recently watched rail
        if (railId == "cms.recently-watched") {
            // Linear items ending at or before now are dropped. Items with a null endTime are
            // kept.
            val now = System.currentTimeMillis()
            items = items.filter { item ->
                !(item.type == "linear" && item.endTime != null && item.endTime <= now)
            }
        }

        // A response without pagination gives a null cursor and hasMore false.
        return CmsPage(items, response.pagination?.cursor, response.pagination?.hasMore ?: false)
    }

    // Fetches linear content and returns the first result as a ContentItem, if any.
    suspend fun fetchLinearChannel(zoneId: String): ContentItem? {
        // Only the first result is used, so one item is requested. Returns null when none come
        // back.
        val response = api.getContent(limit = 1, contentType = "linear", zoneId = zoneId)
        return response.items.firstOrNull()?.let { ContentMapper.mapItem(it, isLiveAction = false) }
    }

    // Checks the current auth state: the session state after the flow's initial false
    private suspend fun checkAuthState(): Boolean {
        // The cast throws unless authRepository is a ClerkAuthRepository. The session flow emits its
        // current state right after onStart's false.
        val clerk = authRepository as ClerkAuthRepository
        return clerk.sessionStates
            .drop(1)
            .first()
    }

    /**
     * trimEnd strips the trailing slash from the base URL.
     */
    private val baseUrl: String = "https://api.streaming.example/".trimEnd('/')
}
