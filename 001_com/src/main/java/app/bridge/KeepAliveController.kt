/*
 * Owns the keepalive state and a main-looper handler. cancelTimeout drops any queued message 1, so
 * a check armed earlier cannot fire and mark the link lost.
 */
package app.bridge

import android.os.Looper
import app.broadcast.KeepAliveHandler

/**
 * The bridge's keepalive: state 3 while the page answers; a keepalive or a ready arms a delayed
 * check on [handler], which marks the link lost (state 0) unless the next keepalive comes first.
 */
class KeepAliveController {
    @JvmField var state = 0

    @JvmField val handler = KeepAliveHandler(this, Looper.getMainLooper())

    fun cancelTimeout() {
        handler.removeMessages(1)
    }
}
