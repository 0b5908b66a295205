/*
 * Links the overlay to the local player through broadcasts. Construction registers a receiver for
 * the ixlelor.bridge.* actions and ixlelor.view.ready. setState, updateState and onTimeUpdate send
 * ixlelor.player.state and ixlelor.player.time intents through sendEvent. sync polls the player
 * once a second until destroy clears isAttached; destroy also cancels the timer and unregisters
 * the receiver, so it must be called once the bridge is finished with.
 */
package ixlelor

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.CountDownTimer
import app.broadcast.StatusReceiver
import com.valsafen.android.api.player.Player
import intents.IntentValidator
import kotlinx.coroutines.delay
import model.PlayerState
import playback.PlaybackState

/**
 * The overlay's view of the local player: it reports the player's state and time to the page as
 * ixlelor.player.* broadcasts, and takes the page's requests (StatusReceiver kind 3).
 */
class PlayerBridge(@JvmField val controller: IxleLorController?, @JvmField val context: Context) {
    @JvmField val tag = "PlayerBridge"
    @JvmField var instanceId = 0
    @JvmField var isAttached = true
    @JvmField var state: PlayerState? = null
    @JvmField var timer: CountDownTimer? = null
    @JvmField var lastTimeUpdate = 0L
    @JvmField var timecode = 0L
    @JvmField var speed = 1f

    /**
     * Declared above init because property initialisers and init blocks run in order, and init
     * registers this receiver.
     */
    private val receiver = StatusReceiver(this, 3)

    init {
        val filter = IntentFilter()
        listOf("ready", "time", "speed", "stage", "state", "mute", "tracks", "volume", "videoscale", "stage.swipe")
            .forEach { filter.addAction("ixlelor.bridge.$it") }
        filter.addAction("ixlelor.view.ready")
        IntentValidator.register(context, receiver, filter)
    }

    fun setState(state: PlaybackState) {
        // Maps the playback value through PlayerState.byValue; getValue throws
        // NoSuchElementException for a value that has no entry.
        updateState(PlayerState.byValue.getValue(state.value))
    }

    fun updateState(state: PlayerState) {
        this.state = state
        sendEvent(Intent("ixlelor.player.state").putExtra("state", state.value))
    }

    fun onTimeUpdate(timecode: Long) {
        sendEvent(Intent("ixlelor.player.time").putExtra("timecode", timecode))
    }

    fun sendEvent(intent: Intent) {
        // The instance id is attached only once it is positive, so while it is still 0 events go
        // out without it.
        if (instanceId > 0) intent.putExtra(IntentValidator.EXTRA_INSTANCE_ID, instanceId)
        IntentValidator.send(context, intent)
    }

    /** Mirrors the player every second while attached: its state when it changes, and its time. */
    suspend fun sync(player: Player) {
        while (isAttached) {
            // A failing isPaused read counts as not paused, so the player is reported as playing.
            val next = if (runCatching { player.isPaused }.getOrDefault(false)) PlayerState.PAUSED else PlayerState.PLAYING
            // The state is broadcast only when it changes, while the time is broadcast on every
            // pass.
            if (next != state) updateState(next)
            IxleLorController.currentTimeOrNull(player)?.let {
                // Seconds to milliseconds, truncated: 12.3456 becomes 12345.
                timecode = (it * 1000).toLong()
                onTimeUpdate(timecode)
            }
            // isAttached is checked only between passes, so the loop ends up to a second after
            // destroy.
            delay(1000)
        }
    }

    fun destroy() {
        isAttached = false
        timer?.cancel()
        timer = null
        IntentValidator.unregister(context, receiver)
    }
}
