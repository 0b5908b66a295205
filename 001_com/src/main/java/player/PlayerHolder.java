/*
 * Registers one BridgeReceiver for the bridge, player and permission actions at construction, and
 * unregisters it in destroy. release creates the web view once playerReady is set, and
 * onBridgeCreated then loads url; both do nothing while the view is missing.
 */
package player;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.webkit.ValueCallback;

import app.bridge.BridgeReceiver;
import intents.IntentValidator;
import logging.LogTags;
import model.Disposable;

/**
 * Holds the overlay's web view for one instance. When the player is ready it makes the view
 * (ixlelor.view.created); once the bridge has put its interface in, the page is loaded.
 */
public final class PlayerHolder implements Disposable {
    public final Activity activity;
    public final int instanceId;
    public final String logTag;
    public final String url;
    public FocusableView webView;
    public boolean bridgeCreated;
    public boolean bridgeReady;
    public boolean playerReady;
    public final BridgeReceiver receiver;

    public PlayerHolder(Activity activity, int instanceId, String url) {
        this.activity = activity;
        this.instanceId = instanceId;
        this.url = url;
        this.logTag = LogTags.tag(instanceId > 0 ? "PlayerHolder_" + instanceId : "PlayerHolder");
        this.receiver = new BridgeReceiver(this, instanceId, 1);
        IntentFilter filter = new IntentFilter();
        filter.addAction("ixlelor.bridge.created");
        filter.addAction("ixlelor.bridge.ready");
        filter.addAction("ixlelor.player.ready");
        filter.addAction("ixlelor.view.permissions");
        IntentValidator.register(activity, receiver, filter);
    }

    public void evaluateScript(String script, ValueCallback<String> callback) {
        if (webView != null) {
            webView.evaluateJavascript(script, callback);
        }
    }

    public void onBridgeCreated() {
        // If the bridge reports before the view exists, nothing loads; a null url also skips
        // loading.
        if (webView != null && url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void release() {
        // Builds the view at most once while it exists: a second call finds webView set, and a
        // call before playerReady does nothing.
        if (playerReady && webView == null) {
            webView = new FocusableView(activity, logTag, instanceId);
            webView.send(new Intent("ixlelor.view.created"));
        }
    }

    @Override
    public void destroy() {
        // Unregisters first, so no more intents arrive while the view is torn down; webView is
        // cleared, so a later release can build a new view.
        IntentValidator.unregister(activity, receiver);
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }
}
