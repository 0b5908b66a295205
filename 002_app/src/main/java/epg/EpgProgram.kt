package epg

import app.model.ContentItem
import model.ContentType

/**
 * EPG program data
 * @param id Program ID
 * @param channelId Channel ID
 * @param title Program title
 * @param comment Program comment/description
 * @param startTime Start timestamp in milliseconds
 * @param endTime End timestamp in milliseconds
 * @param isLive Whether program is live
 */
data class EpgProgram(
    val id: String,
    val channelId: String,
    val title: String,
    val comment: String?,
    val startTime: Long,
    val endTime: Long,
    val isLive: Boolean = false,
    val isMilb: Boolean = false,
    val isSaved: Boolean = false,
    val thumbnailUrl: String? = null,
    val isPlaceholder: Boolean = false,
) {
    /**
     * The "linear_" prefix keeps EPG-derived playable IDs apart from other content IDs.
     */
    fun getPlayableId(): String = "linear_$id"

    /**
     * The start is inclusive and the end exclusive, so a program ending at the current millisecond
     * is no longer airing.
     */
    fun isAiring(): Boolean {
        val currentTimeMs = System.currentTimeMillis()
        return currentTimeMs >= startTime && currentTimeMs < endTime
    }

    fun withSaved(saved: Boolean): EpgProgram {
        return copy(isSaved = saved)
    }

    /**
     * Replay is offered only when the program is not airing at the moment of conversion, so the
     * result depends on the clock.
     */
    fun toPlayable(contentType: ContentType): ContentItem {
        return ContentItem(
            id = getPlayableId(),
            channelId = channelId,
            title = title,
            description = comment,
            url = thumbnailUrl,
            isLive = isLive,
            canReplay = !isAiring(),
            contentType = contentType,
            startTime = startTime,
            endTime = endTime,
            isSaved = isSaved,
        )
    }

    /** The program's details item: its playable, under its channel's name (none for an unknown channel). */
    fun toDetails(channel: EpgChannel?): ContentItem = toPlayable(ContentType.LINEAR).copy(subtitle = channel?.name)

    // viewsCount and watchingCount are always null
    override fun toString(): String =
        "EpgProgram(id=$id, channelId=$channelId, title=$title, comment=$comment, startTime=$startTime, " +
            "endTime=$endTime, isLive=$isLive, isMilb=$isMilb, isSaved=$isSaved, " +
            "viewsCount=null, watchingCount=null, thumbnailUrl=$thumbnailUrl, isPlaceholder=$isPlaceholder)"

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + channelId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (comment?.hashCode() ?: 0)
        result = 31 * result + startTime.hashCode()
        result = 31 * result + endTime.hashCode()
        result = 31 * result + isLive.hashCode()
        result = 31 * result + isMilb.hashCode()
        result = 31 * result + isSaved.hashCode()
        // Always-null viewsCount and watchingCount contribute 0
        result = 31 * 31 * result
        result = 31 * result + (thumbnailUrl?.hashCode() ?: 0)
        result = 31 * result + isPlaceholder.hashCode()
        return result
    }
}
