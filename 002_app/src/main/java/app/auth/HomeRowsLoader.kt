/*
 * Builds the home screen's rails from a fetched layout. Each enabled rail is matched by slug to a
 * rail loader, all matched loaders start together in the given scope, and their results are
 * awaited in layout order. Rails with unknown slugs are skipped, and so are the for-you and
 * recently-watched rails when repository.u() is false.
 */
package app.auth

import androidx.lifecycle.g0_2
import app.api.ApiService
import app.ui.ContentRail
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * pulls home rails from the CMS and loads the right one per slug
 */
class HomeRowsLoader(private val repository: g0_2) {
    private val sectionKey = "milb-zone"

    /**
     * pulls the layout, spins per-rail coroutines, and drops rows that come back empty
     * keeps the rail order the CMS gave us
     */
    suspend fun load(scope: CoroutineScope): List<ContentRail> {
        val authenticated = repository.u()
        val zoneId = "milb_zone"
        val rows = (repository.b as ApiService).fetchHomeLayout(sectionKey)
            .layout()
            .rails()
            .filter { it.enabled() }

        // Every async starts while this list is built, before any await, so rails load in
        // parallel. The index is the rail's position among enabled rails, so skipped rails leave
        // gaps: for example, enabled rails [upcoming, unknown, watch-now] get indexes 0 and 2.
        val loaded = rows.mapIndexedNotNull { index, row ->
            val async: Deferred<ContentRail>? = when (row.slug()) {
                "cms.upcoming" -> scope.async { UpcomingRailLoader(params = row, repository = repository, authenticated = authenticated, railId = zoneId, index = index).load() }
                "cms.watch-now" -> scope.async { WatchNowRailLoader(params = row, repository = repository, authenticated = authenticated, railId = zoneId, index = index).load() }
                "cms.all-channels" -> scope.async { ChannelsRailLoader(index = index, params = row, repository = repository, railId = zoneId).load() }
                "cms.for-you" -> if (authenticated) scope.async { ForYouRailLoader(index = index, params = row, repository = repository, slug = row.slug()).load() } else null
                "cms.recently-watched" -> if (authenticated) scope.async { RecentlyWatchedRowLoader(index = index, row = row, repository = repository, sectionKey = zoneId).load() } else null
                "cms.top-prospects-rehabs" -> scope.async { TopProspectsRowLoader(index = index, row = row, repository = repository, sectionKey = zoneId).load() }
                else -> null
            }
            if (async == null) {
                null
            } else {
                row.slug() to async
            }
        }.map { (_, value) ->
            value.await()
        }
        // A rail is dropped only when both its items and its extras are empty.
        val nonEmptyRows = loaded.filterNot { it.items.isEmpty() && it.extras.isEmpty() }
        return nonEmptyRows
    }
}
