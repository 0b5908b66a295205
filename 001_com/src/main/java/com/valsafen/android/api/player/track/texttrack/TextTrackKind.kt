/*
 * Each kind keeps its lowercase source name in type; for example, CAPTIONS holds "captions".
 */
package com.valsafen.android.api.player.track.texttrack

/** What a text track holds, by the name it has in a source or manifest. */
enum class TextTrackKind(val type: String) {
    SUBTITLES("subtitles"),
    CAPTIONS("captions"),
    CHAPTERS("chapters"),
    METADATA("metadata"),
}
