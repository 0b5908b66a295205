/** Stand-in for Media3 HLS's HlsMediaPeriod (invented package streaming): its sample wrappers, how many still prepare, its track groups and its callback. */
package streaming

import androidx.media3.exoplayer.source.r0_2

open class StreamPeriod(@JvmField val callback: Callback, @JvmField val wrappers: Array<SampleWrapper>) {
    @JvmField
    var pendingPrepareCount = wrappers.size

    @JvmField
    var trackGroups: r0_2? = null

    /** Media3's MediaPeriod.Callback. */
    interface Callback {
        fun onPrepared(period: StreamPeriod)

        fun onContinueLoadingRequested(period: StreamPeriod)
    }
}
