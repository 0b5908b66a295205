/*
 * A WebView that reaches the rest of the app only through intents built in send: every finished
 * page load and every permission request becomes a broadcast. Pending requests wait in
 * permissionRequests under an id that starts at 1 and goes up by one per request.
 */
package player;

import android.content.Context;
import android.content.Intent;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import intents.IntentValidator;

import java.util.HashMap;

/**
 * The overlay page's web view. It tells the bridge when a page has loaded (ixlelor.view.ready),
 * and keeps the page's permission requests under an id until the bridge answers them
 * (ixlelor.view.permissions).
 */
public final class FocusableView extends WebView {
    public final Context context;
    public final String logTag;
    public final int instanceId;
    public final HashMap permissionRequests = new HashMap();
    private int nextPermissionId = 1;

    public FocusableView(Context context, String logTag, int instanceId) {
        super(context);
        this.context = context;
        this.logTag = logTag;
        this.instanceId = instanceId;
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Fires for every page that finishes loading, reloads included, not only the first
                // one.
                send(new Intent("ixlelor.view.ready"));
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onPermissionRequest(PermissionRequest request) {
                int id = nextPermissionId++;
                // The key is a boxed Integer, so a lookup must also use an Integer; a Long with
                // the same value won't match.
                permissionRequests.put(Integer.valueOf(id), request);
                send(new Intent("ixlelor.view.permissions").putExtra("permission_id", id));
            }
        });
    }

    void send(Intent intent) {
        // An instanceId of 0 or below sends no instance extra.
        if (instanceId > 0) {
            intent.putExtra(IntentValidator.EXTRA_INSTANCE_ID, instanceId);
        }
        IntentValidator.send(context, intent);
    }
}
