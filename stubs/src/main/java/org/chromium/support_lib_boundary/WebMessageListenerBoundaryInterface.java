/** Stand-in for androidx.webkit's boundary interface of a web-message listener (org.chromium.support_lib_boundary, not served): the WebView calls it with the message and reply proxy as invocation handlers. */
package org.chromium.support_lib_boundary;

import android.net.Uri;
import android.webkit.WebView;
import java.lang.reflect.InvocationHandler;

public interface WebMessageListenerBoundaryInterface extends FeatureFlagHolderBoundaryInterface {
    void onPostMessage(WebView view, InvocationHandler message, Uri sourceOrigin, boolean isMainFrame, InvocationHandler replyProxy);
}
