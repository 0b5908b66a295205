/** Stand-in for Media3's ExoPlayerImplInternal.PlaybackInfoUpdate (invented package events): the new state, the operations it acknowledges and its discontinuity. */
package events

class ResultEvent(
    @JvmField val state: Any,
    @JvmField val operationAcks: Int,
    @JvmField val positionDiscontinuity: Boolean,
    @JvmField val discontinuityReason: Int,
)
