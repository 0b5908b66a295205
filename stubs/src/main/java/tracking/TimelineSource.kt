/** Stand-in for Media3's Player as the period-queue tracker reads it (invented name tracking.TimelineSource): hands on to a real Player. */
package tracking

import androidx.media3.common.Player
import androidx.media3.common.Timeline

class TimelineSource(@JvmField val player: Player) {
    fun currentTimeline(): Timeline = player.currentTimeline

    fun currentPeriodIndex(): Int = player.currentPeriodIndex
}
