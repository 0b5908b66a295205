/** Stand-in for Media3's DefaultAnalyticsCollector as the merged task reads it (invented name analytics.PlaybackAnalytics): the player, its period-queue tracker and DRM errors. */
package analytics

import androidx.media3.exoplayer.source.MediaSource
import tracking.PeriodQueueTracker
import tracking.TimelineSource

open class PlaybackAnalytics(@JvmField val player: TimelineSource, @JvmField val queueTracker: PeriodQueueTracker) {
    open fun onDrmSessionManagerError(windowIndex: Int?, mediaPeriodId: MediaPeriodId?, error: Exception) {}
}

typealias MediaPeriodId = MediaSource.MediaPeriodId
