/** Stand-in for the overlay SDK's timecode timer (invented package timers): while the player plays, advances its timecode every second. */
package timers

import android.os.CountDownTimer
import ixlelor.PlayerBridge

class TimecodeTimer(@JvmField val player: PlayerBridge) : CountDownTimer(Long.MAX_VALUE, 1000L) {
    override fun onTick(millisUntilFinished: Long) {
        player.timecode += 1000L
        player.onTimeUpdate(player.timecode)
    }
    override fun onFinish() {}
}
