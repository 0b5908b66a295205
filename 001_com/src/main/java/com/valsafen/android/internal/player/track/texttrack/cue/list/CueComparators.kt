package com.valsafen.android.internal.player.track.texttrack.cue.list

import com.valsafen.android.internal.player.track.texttrack.cue.TextTrackCue

/*
 * Comparators
 */

/**
 * Compare two cues:
 *  - Compare by start time. TextTrackCues with smaller start times sort earlier.
 *  - Compare by end time. If two TextTrackCues have the same start time, then the cue with the smaller
 *      end time sorts first.
 */
internal val compareCueByStartAndEndTime: Comparator<TextTrackCue> by lazy(LazyThreadSafetyMode.NONE) {
    // The lazy value is built without locking, so it must be read from a single thread.
    createComparator()
}

/**
 * Start time decides the order first, and end time is compared only when start times tie. Cues
 * equal on both are therefore found by equals() in findCueIndex.
 */
internal fun createComparator(): Comparator<TextTrackCue> = EndTimeTieComparator(StartTimeComparator())

private class StartTimeComparator : Comparator<TextTrackCue> {
    override fun compare(a: TextTrackCue, b: TextTrackCue): Int = compareValues(a.startTime, b.startTime)
}

private class EndTimeTieComparator(
    private val thenBy: Comparator<TextTrackCue>
) : Comparator<TextTrackCue> {
    override fun compare(a: TextTrackCue, b: TextTrackCue): Int {
        val comp = thenBy.compare(a, b)
        if (comp != 0) return comp

        return compareValues(a.endTime, b.endTime)
    }
}
