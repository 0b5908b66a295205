/*
 * Flushes the plugin's queue whenever the script's evaluation reports back. The value is ignored,
 * so an early return for an existing WebViewBridge still flushes.
 */
package app.bridge;

import android.webkit.ValueCallback;

/**
 * Called when the bridge script has run in the page: the page is ready, so the queued events go out.
 */
public final class BridgeScriptCallback implements ValueCallback<String> {
    public final BridgePlugin plugin;

    public BridgeScriptCallback(BridgePlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public void onReceiveValue(String value) {
        plugin.flushPending();
    }
}
