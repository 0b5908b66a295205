package app.common

import app.model.ContentItem
import app.playback.LiveSource

/** The URL an item streams from, if it has one. */
fun streamUrlOf(item: ContentItem): String? = item.streamUrl

/** A live item plays as a live source; others play from their stream URL alone. */
fun playbackSourceOf(item: ContentItem): Any? = if (item.isLive) LiveSource(item.streamUrl, true) else null
