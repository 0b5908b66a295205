package app.data

import app.api.ApiService
import app.auth.CmsFeedRepository
import app.auth.SafeApiCaller
import app.model.CmsPage
import app.model.Section

/** The Home hub's sections (first pages from the API) and their next pages, read from each section's feed. */
class SectionsRepository(api: ApiService, private val feeds: CmsFeedRepository) {
    private val caller = SafeApiCaller(api)

    suspend fun fetchSections(): List<Section> = caller.loadHomeSections().getOrThrow()

    suspend fun fetchPage(feedId: String, feedKey: String, cursor: String, pageSize: Int): CmsPage =
        feeds.loadRail(feedId, feedKey, cursor, pageSize)
}
