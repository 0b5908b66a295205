/*
 * Defines a content row, its paging record and one fetched page, plus factories that build paging
 * records. The rail-form constructor takes slug as the id and joins items and contentItems into
 * one list, items first. The rows-form constructor stores moreLink as info and leaves layout null.
 * RailInfo and MoreLink reorder their arguments into SectionInfo(feed, key, pageSize, cursor,
 * hasMore), so loading always starts false. A caller such as MilbViewModel reads feed, key, cursor
 * and pageSize to request the next CmsPage, then takes cursor and hasMore from that page.
 */
package app.model

/**
 * A row of content: a Home hub section, or a rail of the rail hub (the rail loaders call it RailSection, the rows
 * loader ContentRail). [info] pages it on; [layout] is the rail's CMS type; [pluginRowId] the CMS rail it came from.
 */
data class Section(
    val id: String,
    val title: String? = null,
    val items: List<ContentItem> = emptyList(),
    val info: SectionInfo? = null,
    val layout: String? = null,
    val pluginRowId: String? = null,
    val extras: List<ContentItem> = emptyList(),
) {
    /** The rail loaders' form (RailSection): [slug] is the row's id; [items] and [contentItems] are its items. */
    constructor(
        slug: String,
        title: String?,
        layout: String?,
        items: List<ContentItem> = emptyList(),
        contentItems: List<ContentItem> = emptyList(),
        railInfo: SectionInfo? = null,
    ) : this(slug, title, items + contentItems, railInfo, layout)

    /** The rows loader's form (ContentRail): [moreLink] pages it on. */
    constructor(id: String, title: String?, pluginRowId: String?, items: List<ContentItem>, moreLink: SectionInfo?) :
        this(id, title, items, moreLink, null, pluginRowId)
}

/**
 * RailSection is the same type, so every function that takes a Section also takes a rail.
 */
typealias RailSection = Section

/**
 * How a row pages on: the next page is [feedId]'s feed under [feedKey] (a rail id and its zone, or a plugin and its
 * filter) from [cursor], [pageSize] items; [loading] while a page is on its way.
 */
data class SectionInfo(
    val feedId: String,
    val feedKey: String,
    val pageSize: Int?,
    val cursor: String?,
    val hasMore: Boolean,
    val loading: Boolean = false,
)

/** The rail loaders' name for a row's paging: [source] is the feed, [zoneId] its key; [isLoggedIn] is not kept. */
@Suppress("UNUSED_PARAMETER")
fun RailInfo(cursor: String?, hasMore: Boolean, isLoggedIn: Boolean, source: String, zoneId: String, pageSize: Int?) =
    SectionInfo(source, zoneId, pageSize, cursor, hasMore)

/** The rows loaders' name for a row's paging: [pluginId] is the feed, [filter] its key; [hasMoreFallback] is not kept. */
@Suppress("UNUSED_PARAMETER")
fun MoreLink(cursor: String?, hasMore: Boolean, hasMoreFallback: Boolean, pluginId: String, filter: String, pageSize: Int?) =
    SectionInfo(pluginId, filter, pageSize, cursor, hasMore)

/** One page of a feed: its items and the cursor of the next page, if [hasMore]. */
data class CmsPage(val items: List<ContentItem>, val cursor: String?, val hasMore: Boolean)
