/** Stand-in for the overlay SDK's bridge plugin (invented name bridge.BridgePlugin2): its instance, keepalive, view container, player bridge and messenger, as StatusReceiver case 1 reads them. */
package bridge

import android.content.Context
import app.bridge.KeepAliveController
import ixlelor.PlayerBridge
import model.LogEntry
import player.FocusableView

open class BridgePlugin2(@JvmField val context: Context, @JvmField val instanceId: Int) {
    @JvmField val tag: String = "BridgePlugin"
    @JvmField val keepAlive: KeepAliveController = KeepAliveController()
    @JvmField var appStatus: String? = null
    @JvmField var container: Container? = null
    @JvmField var player: PlayerBridge? = null
    @JvmField val messenger: Messenger = Messenger()
    @JvmField var lastError: LogEntry? = null
    @JvmField var loadedUrl: String? = null

    open fun onError(error: LogEntry) { lastError = error }

    open fun loadUrl(url: String) { loadedUrl = url; container?.focusableView?.loadUrl(url) }

    class Container(@JvmField val focusableView: FocusableView?)

    /** Hands a message to the page as WebViewBridge.onMessage. */
    class Messenger {
        @JvmField var view: FocusableView? = null
        fun sendMessage(event: String, json: String) {
            view?.evaluateJavascript("WebViewBridge.onMessage(" + org.json.JSONObject.quote("{\"event\":\"" + event + "\",\"metadata\":" + json + "}") + ")", null)
        }
    }
}
