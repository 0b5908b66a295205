/** Stand-in for Compose UI's ComposeView (obfuscated as M0.i0_2): a compose view whose content is a compiled-form lambda (f0.d_2), kept for the composer stand-in X.s_2 it runs on; the real view draws nothing of it. */
package M0

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AbstractComposeView

class i0_2(context: Context) : AbstractComposeView(context) {
    var content: f0.d_2? = null
        private set

    fun setContent(content: f0.d_2) {
        this.content = content
    }

    @Composable
    override fun Content() {}
}
