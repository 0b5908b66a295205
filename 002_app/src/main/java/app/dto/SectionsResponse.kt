package app.dto

/** A page's sections (Home, live, on-demand), each with its first page of items and the feed that pages it on. */
data class SectionsResponse(val sections: List<Section>) {
    data class Section(
        val id: String,
        val title: String?,
        val feedId: String?,
        val feedKey: String?,
        val pageSize: Int?,
        val items: List<CmsResponse.Item>,
        val pagination: CmsResponse.Pagination?,
    )
}
