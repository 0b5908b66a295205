/*
 * Turns ID3 frames from the player's metadata output into point cues on an ID3 metadata track, and
 * marks the track loaded once its first cue arrives.
 */
package com.valsafen.android.internal.track

import androidx.media3.common.Tracks
import androidx.media3.extractor.metadata.id3.Id3Frame
import com.valsafen.android.api.player.track.texttrack.TextTrackReadyState
import com.valsafen.android.api.player.track.texttrack.TextTrackType
import com.valsafen.android.api.player.track.texttrack.id3.ID3Frame
import com.valsafen.android.internal.metadata.id3.toTheo
import com.valsafen.android.internal.player.media3.Media3Player
import com.valsafen.android.internal.player.track.texttrack.cue.TextTrackCue
import org.json.JSONObject
import kotlin.time.Duration
import kotlin.time.DurationUnit

/** An ID3 metadata track: each frame that has a public form becomes a cue at its presentation time. */
class Id3TrackAdapter(player: Media3Player, trackGroup: Tracks.Group) :
    MetadataTrackAdapter<Id3Frame>(player, trackGroup, TextTrackType.NONE) {

    override fun onMetadata(entry: Id3Frame, presentationTime: Duration) {
        // A frame that has no public form is dropped and adds no cue.
        val frame = entry.toTheo() ?: return
        // Start and end are the same instant, so a time of 1500000 µs becomes a cue at 1.5 s.
        track.addCue(Id3Cue(presentationTime.toDouble(DurationUnit.SECONDS), frame))
        // This only ever raises the state, so a track already at LOADED or past it keeps its
        // state.
        if (track.readyState < TextTrackReadyState.LOADED) track.readyState = TextTrackReadyState.LOADED
    }
}

/** A cue of an ID3 track: one [frame] at [time] seconds; frames of one id at one time are all kept. */
class Id3Cue(time: Double, val frame: ID3Frame) : TextTrackCue(frame.id, time, time, JSONObject(mapOf("id" to frame.id))) {
    /**
     * Identity equality, together with the matching identity hash, keeps two cues of one id and
     * time as distinct entries.
     */
    override fun equals(other: Any?): Boolean = this === other

    override fun hashCode(): Int = System.identityHashCode(this)
}
