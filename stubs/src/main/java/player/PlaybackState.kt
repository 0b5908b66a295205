/** Stand-in for Media3's PlaybackInfo (invented package player): the timeline, the playing period and its start and discontinuity positions. */
package player

import androidx.media3.common.d0_2

class PlaybackState(
    @JvmField val timeline: d0_2,
    @JvmField val periodId: PeriodId,
    @JvmField val startPositionUs: Long,
    @JvmField val discontinuityPositionUs: Long,
) {
    /** Media3's MediaPeriodId: a the period's uid; b() whether it plays an ad. */
    data class PeriodId(@JvmField val a: Any?, @JvmField val adGroupIndex: Int) {
        fun b(): Boolean = adGroupIndex != -1
    }
}
