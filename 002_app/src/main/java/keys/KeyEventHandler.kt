/*
 * Maps pressed media keys to four callbacks and returns whether the key was consumed.
 */
package keys

import android.view.KeyEvent

/**
 * The player scene's key handler (app.player2.PlayerScene hands it to the surface's onKeyEvent): a pressed media
 * key runs its action (play, pause, next / fast-forward, previous / rewind) and is consumed; any other key is not.
 */
class KeyEventHandler(
    val onPlay: () -> Any?,
    val onPause: () -> Any?,
    val onNext: () -> Any?,
    val onPrevious: () -> Any?,
    val scope: X.Z_2?,
    val episodes: List<*>?,
) : mb.k_2 {
    override fun invoke(value: Any?): Any? {
        // Takes either a Compose key event, unwrapped to its Android event, or an Android
        // KeyEvent; any other value is not handled.
        val event = (value as? androidx.compose.ui.input.key.KeyEvent)?.nativeKeyEvent ?: value as? KeyEvent ?: return false
        // Only key-down acts, so each press runs its action once and the matching key-up returns
        // false.
        if (event.action != KeyEvent.ACTION_DOWN) return false
        val action = when (event.keyCode) {
            KeyEvent.KEYCODE_MEDIA_PLAY -> onPlay
            KeyEvent.KEYCODE_MEDIA_PAUSE -> onPause
            // Fast-forward shares the next action, and rewind shares the previous action.
            KeyEvent.KEYCODE_MEDIA_NEXT, KeyEvent.KEYCODE_MEDIA_FAST_FORWARD -> onNext
            KeyEvent.KEYCODE_MEDIA_PREVIOUS, KeyEvent.KEYCODE_MEDIA_REWIND -> onPrevious
            else -> return false
        }
        action()
        return true
    }
}
