/*
 * Holds the entry that a text track's format carries, and maps a track's kind to the renderer
 * track type that handles it.
 */
package com.valsafen.android.internal.track

import androidx.media3.common.C
import androidx.media3.common.Metadata
import com.valsafen.android.api.player.track.texttrack.TextTrackKind

/** Carried in a text track's format: the track's kind, and its URL where the track is sideloaded. */
data class TextTrackEntry(val kind: String?, val source: String?) : Metadata.Entry

/** The custom track types of metadata and chapter text tracks, each with its own renderer. */
internal const val TRACK_TYPE_METADATA_TEXT = 10001
/**
 * Both values lie above Media3's custom base of 10000, clear of its built-in types.
 */
internal const val TRACK_TYPE_CHAPTERS_TEXT = 10002

/**
 * The renderer track type of a text track of [kind] (else the kind that its [label] names): metadata
 * and chapters tracks have their own types, every other text track is [C.TRACK_TYPE_TEXT].
 */
internal fun getTextTrackType(kind: String?, label: String?): Int = when (kind ?: label) {
    // A non-null kind wins even when the label names metadata; only a null kind lets the label
    // decide, and both null give TEXT.
    TextTrackKind.METADATA.type -> TRACK_TYPE_METADATA_TEXT
    TextTrackKind.CHAPTERS.type -> TRACK_TYPE_CHAPTERS_TEXT
    else -> C.TRACK_TYPE_TEXT
}
