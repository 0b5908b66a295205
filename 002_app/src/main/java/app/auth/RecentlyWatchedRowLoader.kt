/*
 * Loads one recently-watched rail. It fetches items of the listed types, maps them, removes linear
 * entries that have finished, and wraps them in a ContentRail with paging info when the row is
 * marked authenticated.
 */
package app.auth

import androidx.lifecycle.g0_2
import app.api.ApiService
import app.dto.RailConfig
import app.mapper.ContentMapper
import app.ui.ContentRail
import app.model.MoreLink

/**
 * loads the recently watched rail; linear items that have already ended are dropped
 */
class RecentlyWatchedRowLoader(private val index: Int, private val row: RailConfig, private val repository: g0_2, private val sectionKey: String) {
    private val filter = "linear,milb_zone"

    /**
     * fetches the rail items; a more link is only built for authenticated rows
     */
    suspend fun load(): ContentRail {
        val response = (repository.b as ApiService).fetchRecentlyWatched(types = filter, section = sectionKey, limit = row.limit(), null)
        // Read once, so every item is judged against the same instant.
        val now = System.currentTimeMillis()
        val items = response.items()
            .map { ContentMapper.toItem(it = it, isLinear = false) }
            .filterNot { it.type == "linear" && it.endTime != null && it.endTime <= now }
        return ContentRail(
            id = "milb_recently_watched_$index",
            title = row.title(),
            pluginRowId = row.slug(),
            items = items,
            moreLink = if (row.authenticated() == true) {
                // The same type filter and page size go into the link, so later pages ask for the
                // same content; without meta, hasMore is false and cursor is null.
                MoreLink(
                    cursor = response.meta()?.next(),
                    hasMore = response.meta()?.hasMore() ?: false,
                    hasMoreFallback = false,
                    pluginId = row.slug(),
                    filter = filter,
                    pageSize = row.limit(),
                )
            } else {
                null
            },
        )
    }
}
