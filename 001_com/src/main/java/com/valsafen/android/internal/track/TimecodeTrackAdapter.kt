/*
 * Turns timecode metadata entries into cues on a TIMECODE track; MetadataTrackAdapter supplies the
 * track and calls onMetadata for each entry.
 */
package com.valsafen.android.internal.track

import androidx.media3.common.C
import androidx.media3.common.Tracks

import com.valsafen.android.api.player.track.texttrack.TextTrackReadyState
import com.valsafen.android.api.player.track.texttrack.TextTrackType
import com.valsafen.android.internal.player.media3.Media3Player
import com.valsafen.android.internal.text.TimecodeEntry

import kotlin.time.Duration
import kotlin.time.Duration.Companion.microseconds

class TimecodeTrackAdapter(player: Media3Player, trackGroup: Tracks.Group) :
    MetadataTrackAdapter<TimecodeEntry>(
        player, trackGroup, TextTrackType.TIMECODE
    ) {

    override fun onMetadata(entry: TimecodeEntry, presentationTime: Duration) {
        // An unset presentation time throws IllegalStateException before any cue is added.
        check(presentationTime != C.TIME_UNSET.microseconds)
        track.addCue(TimecodeCue(presentationTime, entry.timeCode))
        // The first entry raises the ready state to LOADED, and a state already at LOADED or
        // beyond is left unchanged.
        if (track.readyState < TextTrackReadyState.LOADED) {
            track.readyState = TextTrackReadyState.LOADED
        }
    }
}
