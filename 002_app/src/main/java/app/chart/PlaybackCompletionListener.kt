/*
 * Adapts MediaPlayer completion to releasePlayer, imported as safeRelease. It forwards the two
 * flags, audio manager, focus request and player captured at construction.
 */
package app.chart

import android.media.AudioManager
import android.media.MediaPlayer
import cast.extensions.releasePlayer as safeRelease
import kotlin.jvm.internal.Ref

class PlaybackCompletionListener(
    private val finishedFlag: Ref.BooleanRef,
    private val audioManager: AudioManager,
    private val releasedFlag: Ref.BooleanRef,
    private val focusRequest: Ref.ObjectRef<*>,
    private val player: MediaPlayer,
) : MediaPlayer.OnCompletionListener {

    /**
     * The player passed in here is ignored, and the constructor's player is released.
     */
    override fun onCompletion(mediaPlayer: MediaPlayer) {
        safeRelease(finishedFlag, audioManager, releasedFlag, focusRequest, player)
    }
}
