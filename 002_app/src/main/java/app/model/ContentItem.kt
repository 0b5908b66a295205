/*
 * Holds one content item as an immutable data class with defaults, so callers set only the fields
 * they have and derive variants with copy. The secondary constructor maps the airing-window names
 * onto startTime and endTime. isLiveNow combines the isLive flag with the current clock, with both
 * ends inclusive, so an item ending at 1000 still counts as live at time 1000. Its value can
 * change between two reads of the same item.
 */
package app.model

import model.ContentType

/**
 * The app's one content class: a row item, an EPG program, a channel or a VOD program, as the shell, the player and
 * the rails show it. Times are epoch milliseconds.
 */
data class ContentItem(
    val id: String,
    val title: String? = null,
    val subtitle: String? = null,
    val description: String? = null,
    val competition: String? = null,
    val channelId: String? = null,
    val url: String? = null,
    val streamUrl: String? = null,
    val startTime: Long? = null,
    val endTime: Long? = null,
    val isLive: Boolean = false,
    val canReplay: Boolean = false,
    val contentType: ContentType? = null,
    val isSaved: Boolean = false,
    val clearContent: Boolean = false,
    val hasStream: Boolean = false,
    val hasReplay: Boolean = false,
    // Restricted items need unlocking before they play
    val restricted: Boolean = false,
    val unlocked: Boolean = false,
    // What the player screen reads (app/player2): the team, DVR, the IxleLor overlay's event and the external id
    val teamId: String? = null,
    val dvrDisabled: Boolean = false,
    val ixleLorEnabled: Boolean = false,
    val ixleLorEventId: Long? = null,
    val externalId: Long? = null,
    // The channel's number, from the catalogue's channel map (app/player2/PlaybackEventCollector)
    val channelNumber: Int? = null,
    // Items the decompiled shell's first-playable search (app/player/ShowNextErrorAction) passes over
    val isHidden: Boolean = false,
    val isUnavailable: Boolean = false,
) {
    /** The form that names the airing window (app/player/DefaultChannelLoadLambda.kt). */
    constructor(
        id: String,
        title: String?,
        description: String?,
        airingDate: Long?,
        airingEndDate: Long?,
        isLive: Boolean,
        clearContent: Boolean,
    ) : this(id = id, title = title, description = description, startTime = airingDate, endTime = airingEndDate,
        isLive = isLive, clearContent = clearContent)

    /**
     * start, end and startTimeMillis are computed aliases, not stored fields, so copy, equals and
     * hashCode see only startTime and endTime.
     */
    val start: Long? get() = startTime
    val end: Long? get() = endTime
    val startTimeMillis: Long? get() = startTime
    /** The catalogue API's name for the item's type ("linear"), as the rails compare it. */
    val type: String? get() = contentType?.value

    // The player screen's calls (app/player2/PlayerUiKt.kt)
    fun id(): String = id
    /**
     * These functions return the same values as the properties of the same names, for callers that
     * use call syntax.
     */
    fun teamId(): String? = teamId

    /** A game: a competition's item with a team. */
    fun isGame(): Boolean = competition != null && teamId != null

    /** Live, or airing now. */
    val isLiveNow: Boolean
        get() = isLive || (startTime != null && endTime != null && System.currentTimeMillis() in startTime..endTime)
}
