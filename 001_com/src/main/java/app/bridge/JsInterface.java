/*
 * Connects page and app both ways. getBridgeScript installs window.WebViewBridge, whose send
 * serializes an event with its metadata and calls postMessage. postMessage then either asks the
 * plugin for a vibration or has it broadcast an intent. Malformed messages are reported to the
 * plugin and dropped.
 */
package app.bridge;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

import player.PlayerHolder;

/**
 * The object the page reaches as window.IxleLorAndroid. The bridge script gives the page
 * WebViewBridge: onMessage(json) hands the app's events to the page's listeners, send(event,
 * metadata) posts the page's events here. A "haptic" event vibrates; any other is broadcast as
 * ixlelor.bridge.&lt;event&gt; with its metadata as jsonString and its text fields as extras.
 */
public final class JsInterface {
    public final Activity activity;
    public final PlayerHolder holder;
    public final BridgePlugin plugin;

    public JsInterface(Activity activity, PlayerHolder holder, BridgePlugin plugin) {
        this.activity = activity;
        this.holder = holder;
        this.plugin = plugin;
    }

    public String getName() {
        return "IxleLorAndroid";
    }

    /**
     * A check for WebViewBridge.send guards the script, so reinjecting it returns early and keeps
     * the existing listener list. The name called in send comes from getName, so the two stay in
     * step.
     */
    public String getBridgeScript() {
        return "(function(){if(window.WebViewBridge&&window.WebViewBridge.send)return;var l=[];"
            + "window.WebViewBridge={onMessage:function(m){var d=JSON.parse(m);l.forEach(function(f){f(d);});},"
            + "addListener:function(f){l.push(f);},"
            + "send:function(e,m){" + getName() + ".postMessage(JSON.stringify({event:e,metadata:m||{}}));}};"
            + "return 'ready';})();";
    }

    /**
     * WebView calls this on a background thread, not the UI thread, so the plugin calls below also
     * run off the main thread.
     */
    @JavascriptInterface
    public void postMessage(String json) {
        try {
            JSONObject message = new JSONObject(json);
            // getString throws when event is missing, so such a message ends in the catch as
            // Invalid JSON.
            String event = message.getString("event");
            // Missing or non-object metadata becomes {}, so event close with no metadata
            // broadcasts ixlelor.bridge.close with jsonString {}.
            JSONObject metadata = message.optJSONObject("metadata");
            if (metadata == null) {
                metadata = new JSONObject();
            }
            if ("haptic".equals(event)) {
                plugin.performHaptic(metadata);
                return;
            }
            Intent intent = new Intent("ixlelor.bridge." + event);
            intent.putExtra("jsonString", metadata.toString());
            // Only string values become extras of their own. For {"id":"7","n":3}, id="7" is
            // added, while n is reachable only through jsonString.
            for (Iterator<String> keys = metadata.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Object value = metadata.get(key);
                if (value instanceof String) {
                    intent.putExtra(key, (String) value);
                }
            }
            plugin.sendBroadcast(intent);
        } catch (JSONException e) {
            plugin.reportError(new model.LogEntry(101, 203, 301, "Invalid JSON"));
        }
    }
}
