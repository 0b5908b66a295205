package app.broadcast

import android.os.Handler
import android.os.Looper
import android.os.Message
import app.bridge.KeepAliveController

/** Message 1: the keepalive timed out, so the link counts as lost. */
class KeepAliveHandler(private val controller: KeepAliveController, looper: Looper) : Handler(looper) {
    override fun handleMessage(msg: Message) {
        if (msg.what == 1) controller.state = 0
    }
}
