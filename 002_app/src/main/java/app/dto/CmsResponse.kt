package app.dto

/** A page of catalogue items, as the upcoming, watch-now, recently-watched, for-you and content calls answer. */
data class CmsResponse(val items: List<Item>, val pagination: Pagination?) {
    /** [cursor] asks for the next page (the calls' `start`); null when there is none. */
    data class Pagination(val cursor: String?, val hasMore: Boolean)

    /** One item: a linear program (type "linear", with its channel and airing times, epoch ms), a VOD or an event. */
    data class Item(
        val id: String,
        val title: String?,
        val description: String?,
        val type: String?,
        val channelId: String?,
        val streamUrl: String?,
        val image: String?,
        val startTime: Long?,
        val endTime: Long?,
        val isLive: Boolean?,
        val canReplay: Boolean?,
        val restricted: Boolean?,
        val regions: List<String>?,
    )
}
