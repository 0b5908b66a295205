package com.valsafen.android.internal.track

import com.valsafen.android.internal.player.track.texttrack.cue.TextTrackCue
import org.json.JSONObject
import kotlin.time.Duration
import kotlin.time.DurationUnit

/** A cue of a timecode track: the frame count [timeCode] at one presentation time. */
class TimecodeCue(presentationTime: Duration, val timeCode: Long) : TextTrackCue(
    id = "",
    startTime = presentationTime.toDouble(DurationUnit.SECONDS),
    endTime = presentationTime.toDouble(DurationUnit.SECONDS),
    userData = JSONObject(mapOf("content" to timeCode)),
)
