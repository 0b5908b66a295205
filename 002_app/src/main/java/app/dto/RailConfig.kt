package app.dto

/**
 * One rail of a CMS layout: its [slug] names the rail's kind and loader (e.g. "cms.upcoming"), which is also its
 * [type]; the rail loaders read it as their RailParams.
 */
data class RailConfig(
    val slug: String,
    val title: String?,
    val limit: Int,
    val enabled: Boolean,
    val authenticated: Boolean?,
    val paginated: Boolean?,
    val zoneId: String?,
) {
    val type: String get() = slug

    fun slug() = slug
    fun title() = title
    fun limit() = limit
    fun enabled() = enabled
    fun authenticated() = authenticated
}
