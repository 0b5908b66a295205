/** Stand-in for Media3's analytics MediaPeriodQueueTracker (invented name tracking.PeriodQueueTracker): the queue of media periods and which one plays, reads and is current. */
package tracking

import androidx.media3.common.Timeline
import androidx.media3.exoplayer.source.MediaSource
import collect.ImmutableSeq

class PeriodQueueTracker {
    @JvmField var queue: Any? = ImmutableSeq.copyOf(emptyList<Any?>())
    @JvmField var playingPeriod: Any? = null
    @JvmField var readingPeriod: Any? = null
    @JvmField var currentPeriod: Any? = null
    @JvmField var period: Any? = Timeline.Period()
    @JvmField var timelines: Map<Any?, Timeline> = emptyMap()

    /** Keeps, for each period of the queue, the timeline that holds it. */
    fun updateTimelines(timeline: Timeline) {
        val items = (queue as ImmutableSeq).items
        timelines = items.filter { it is MediaSource.MediaPeriodId && timeline.getIndexOfPeriod(it.periodUid) != -1 }
            .associateWith { timeline }
    }

    companion object {
        /** The queued period that holds the player's current period, else the playing one. */
        @JvmStatic
        fun findCurrentPeriod(player: TimelineSource, queue: ImmutableSeq?, playing: MediaSource.MediaPeriodId?, period: Timeline.Period?): MediaSource.MediaPeriodId? {
            // Only period uids are compared here; Media3 also compares ad group and ad index, and
            // gives null, not the playing period, when nothing in a non-empty queue matches.
            val timeline = player.currentTimeline()
            if (timeline.isEmpty || period == null) return playing
            val uid = timeline.getUidOfPeriod(player.currentPeriodIndex())
            return queue?.items?.firstOrNull { it is MediaSource.MediaPeriodId && it.periodUid == uid } as MediaSource.MediaPeriodId? ?: playing
        }
    }
}
