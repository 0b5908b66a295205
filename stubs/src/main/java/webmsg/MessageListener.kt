/** Stand-in for androidx.webkit's WebViewCompat.WebMessageListener (invented package webmsg): receives a page's posted message and the proxy to reply through. */
package webmsg

import android.net.Uri
import android.webkit.WebView

fun interface MessageListener {
    fun onPostMessage(view: WebView, message: MessagePayload, sourceOrigin: Uri, isMainFrame: Boolean, replyProxy: Any)
}
