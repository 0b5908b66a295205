/*
 * Loads the top prospects rail: fetches rail data for the section key, maps it with RailMapper,
 * and wraps it in a ContentRail whose id carries the rail's layout index.
 */
package app.auth

import androidx.lifecycle.g0_2
import app.api.ApiService
import app.dto.RailConfig
import app.ui.ContentRail
import app.model.MoreLink
import app.mapper.RailMapper

/**
 * loads the top prospects rail for the home screen
 */
class TopProspectsRowLoader(private val index: Int, private val row: RailConfig, private val repository: g0_2, private val sectionKey: String) {
    /**
     * fetches the rail items; a more link is only built for authenticated rows
     */
    suspend fun load(): ContentRail {
        val response = (repository.b as ApiService).fetchRail(sectionKey, row.limit(), null)
        val items = RailMapper.toItems(response = response, region = repository.d as String)
        return ContentRail(
            id = "milb_prospects_$index",
            title = row.title(),
            pluginRowId = row.slug(),
            items = items,
            moreLink = if (row.authenticated() == true) {
                // Built only when authenticated() is exactly true, so null counts as false; cursor
                // and hasMore come from the response meta, with hasMore false when meta is absent.
                MoreLink(
                    cursor = response.meta()?.next(),
                    hasMore = response.meta()?.hasMore() ?: false,
                    hasMoreFallback = false,
                    pluginId = row.slug(),
                    filter = "",
                    pageSize = row.limit(),
                )
            } else {
                null
            },
        )
    }
}
