/** Stand-in for Compose's key-event helpers (invented name input.KeyEvents): type gives KeyEventType's value (2 down, 1 up, 0 unknown), keyOf the Key of an Android key code. */
package input

import android.view.KeyEvent

object KeyEvents {
    @JvmStatic fun type(event: KeyEvent): Int = when (event.action) {
        KeyEvent.ACTION_DOWN -> 2
        KeyEvent.ACTION_UP -> 1
        else -> 0
    }

    @JvmStatic fun keyOf(keyCode: Int): androidx.compose.ui.input.key.Key = androidx.compose.ui.input.key.Key(keyCode)
}
