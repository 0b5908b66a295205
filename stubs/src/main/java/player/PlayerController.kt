/** Stand-in for Media3's ExoPlayerImpl as the compiled app reads it (invented package player): pending acknowledgements and discontinuity, masking position, playlist holders, a scratch period and the state update it applies. */
package player

abstract class PlayerController(@JvmField var playbackState: PlaybackState) {
    @JvmField var pendingOperationAcks = 0
    @JvmField var pendingDiscontinuity = false
    @JvmField var pendingDiscontinuityReason = 0
    @JvmField var maskingWindowIndex = -1
    @JvmField var maskingWindowPositionMs = 0L
    @JvmField val trackHolders = ArrayList<TrackHolder>()
    @JvmField val period = Period()

    /** Media3's Timeline.Period: e is its position in the window, in microseconds. */
    class Period {
        @JvmField var e = 0L
    }

    abstract fun updatePlaybackState(
        state: PlaybackState,
        timelineChangeReason: Int,
        positionDiscontinuity: Boolean,
        discontinuityReason: Int,
        discontinuityWindowStartPositionUs: Long,
        ignored: Int,
        repeatCurrentMediaItem: Boolean,
    )
}
