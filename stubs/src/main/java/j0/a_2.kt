/** Stand-in for an obfuscated merged lambda (j0.a_2): the follow panel's prompt keys; centre or enter sends onAction the prompt's action: kind 2 (retry) Refresh, kinds 1 and 3 (sign in, signed out or over the preview) SignIn. */
package j0

import android.view.KeyEvent
import app.signin.PanelCommand

class a_2(private val onAction: mb.k_2, private val kind: Int) : mb.k_2 {
    override fun invoke(value: Any?): Any? {
        val event = value as? KeyEvent ?: return false
        val select = event.keyCode == KeyEvent.KEYCODE_DPAD_CENTER || event.keyCode == KeyEvent.KEYCODE_ENTER
        if (event.action != KeyEvent.ACTION_DOWN || !select) return false
        onAction.invoke(if (kind == 2) PanelCommand.Refresh else PanelCommand.SignIn)
        return true
    }
}
