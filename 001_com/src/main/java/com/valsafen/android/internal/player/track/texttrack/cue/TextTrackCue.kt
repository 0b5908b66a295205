/*
 * A cue of a text track, holding its id, its times and its content. Cues are equal only with the
 * same runtime class, id, times and JSON content compared as strings; hashCode leaves out the
 * content, which stays consistent because equal cues share id and times.
 */
package com.valsafen.android.internal.player.track.texttrack.cue

import org.json.JSONObject

/**
 * One cue of a text track: its time span in seconds and its content. Two cues are equal when
 * their id, times and content are.
 */
open class TextTrackCue(
    val id: String,
    val startTime: Double,
    val endTime: Double,
    val userData: JSONObject,
) {
    override fun equals(other: Any?): Boolean =
        other is TextTrackCue && other.javaClass == javaClass && id == other.id && startTime == other.startTime &&
            endTime == other.endTime && userData.toString() == other.userData.toString()

    override fun hashCode(): Int = (id.hashCode() * 31 + startTime.hashCode()) * 31 + endTime.hashCode()

    override fun toString(): String = "TextTrackCue(id=$id, startTime=$startTime, endTime=$endTime, userData=$userData)"
}
