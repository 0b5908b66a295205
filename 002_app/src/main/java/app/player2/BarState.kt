/*
 * Holds current time and duration plus optional live-edge and program-length data.
 */
package app.player2

data class BarState(
    val current: Double,
    val duration: Double,
    val liveEdgeFraction: Float? = null,
    val isLiveNoEndTime: Boolean = false,
    val programDurationSec: Double? = null,
)
