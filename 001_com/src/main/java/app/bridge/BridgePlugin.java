/*
 * Connects a player's WebView page to the app's broadcast events in both directions. The
 * constructor registers a mode-0 BridgeReceiver for view, player and app actions; that receiver
 * calls release on view creation, which builds the JsInterface and injects it. Player and app
 * events become JSON strings through sendEvent: they go straight to the page once ready is set,
 * and before that they wait in pendingMessages until flushPending sends them and broadcasts
 * bridge.ready. Failures become LogEntry objects that reportError logs and broadcasts, and destroy
 * undoes the registration, the pending timeout and the injected interface.
 */
package app.bridge;

import app.broadcast.BridgeHandler;

import compat.FocusHelper;
import effects.HeavyEffects;
import intents.IntentValidator;
import logging.LogTags;
import model.LogEntry;
import player.PlayerHolder;
import strings.FieldStringHelper;
import system.VibratorServices;
import text.Formatter;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Looper;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.util.Log;
import android.webkit.WebView;

import androidx.fragment.app.A0;

import java.util.HashMap;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class BridgePlugin implements BridgeComponent {
    /**
     * What-code for the delayed message the receiver posts with the same literal 1000 when the
     * view is ready; flushPending and destroy both remove it.
     */
    private static final int MSG_FLUSH_PENDING = 1000;
    public final Activity activity;
    /**
     * Stays 0 when the constructor gets a non-positive id, and then sendBroadcast adds no instance
     * extra.
     */
    public int instanceId;
    /**
     * Created lazily by release and set back to null by destroy, so a later release builds a fresh
     * one.
     */
    public JsInterface jsInterface;
    public final String logTag;
    public final PlayerHolder view;
    // Latest event per name, kept until the bridge is ready
    public final HashMap pendingMessages = new HashMap();
    /**
     * Set true only by flushPending; destroy and the receiver's view-ready handling set it back to
     * false, so sendEvent queues again.
     */
    public boolean ready = false;
    public final BridgeHandler handler;
    public final BridgeReceiver receiver;

    public BridgePlugin(Activity activity, PlayerHolder playerHolder, int i) {
        // Positive ids get their own log tag, so id 3 gives the tag built from "BridgePlugin_3"; 0
        // or negative ids share the plain one.
        if (i > 0) {
            this.instanceId = i;
            this.logTag = LogTags.tag("BridgePlugin_" + i);
        } else {
            this.logTag = LogTags.tag("BridgePlugin");
        }
        this.activity = activity;
        this.view = playerHolder;
        this.handler = new BridgeHandler(this, Looper.getMainLooper(), 4);
        // Mode 0 makes the receiver treat its target as this plugin, and the same id lets it
        // ignore other instances' broadcasts.
        this.receiver = new BridgeReceiver(this, i, 0);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ixlelor.view.created");
        intentFilter.addAction("ixlelor.view.ready");
        intentFilter.addAction("ixlelor.player.metadata");
        intentFilter.addAction("ixlelor.player.speed");
        intentFilter.addAction("ixlelor.player.stage");
        intentFilter.addAction("ixlelor.player.state");
        intentFilter.addAction("ixlelor.player.time");
        intentFilter.addAction("ixlelor.player.tracks");
        intentFilter.addAction("ixlelor.player.volume");
        intentFilter.addAction("ixlelor.player.mute");
        intentFilter.addAction("ixlelor.player.videoscale");
        intentFilter.addAction("ixlelor.app.language");
        intentFilter.addAction("ixlelor.app.message");
        // Registered for the plugin's whole life; destroy unregisters it with the same activity.
        IntentValidator.register(activity, this.receiver, intentFilter);
    }

    // Copies the id and x/y position from the JSON object into the intent extras
    public static void putPointExtras(JSONObject jSONObject, Intent intent) throws JSONException {
        // getString and getDouble throw JSONException when a key is missing, and any extras
        // already put before the failure stay on the intent.
        intent.putExtra("id", jSONObject.getString("id"));
        intent.putExtra("x", jSONObject.getDouble("x"));
        intent.putExtra("y", jSONObject.getDouble("y"));
    }

    public final void flushPending() {
        // Locking on this makes the ready check and the flush run as one step if two callers
        // arrive together.
        synchronized (this) {
            // Cancels the pending timeout so the same flush is not posted again later.
            this.handler.removeMessages(MSG_FLUSH_PENDING);
            // Only the first call after ready was false sends anything; later calls just drop the
            // timeout message.
            if (!this.ready) {
                this.ready = true;
                // HashMap keys come in no set order, so queued events may reach the page in a
                // different order than they arrived. The map is not cleared here.
                for (String key : (Set<String>) this.pendingMessages.keySet()) {
                    sendToWeb((String) this.pendingMessages.get(key));
                }
                sendBroadcast(new Intent("ixlelor.bridge.ready"));
            }
        }
    }

    /**
     * Three outcomes: no web view, no interface, or injection attempted. The first reports with
     * code 101, the other two with 100.
     */
    public final void injectBridge() {
        WebView webView = this.view.webView;
        if (webView != null) {
            JsInterface jsInterface = this.jsInterface;
            if (jsInterface != null) {
                String name = jsInterface.getName();
                try {
                    webView.addJavascriptInterface(this.jsInterface, name);
                    // The PlayerHolder-side receiver reacts to this by setting bridgeCreated,
                    // which stops release from injecting again.
                    sendBroadcast(new Intent("ixlelor.bridge.created"));
                    return;
                } catch (Exception e) {
                    Log.e(this.logTag, "injectJavascriptInterface error", e);
                    // Concatenating with "" turns a null exception message into the text "null"
                    // rather than failing.
                    reportError(new LogEntry(100, 203, 300, "" + e.getLocalizedMessage()));
                    return;
                }
            }
            reportError(new LogEntry(100, 203, 300, "web view not create correctly"));
            return;
        }
        reportError(new LogEntry(101, 203, 300, "injecting bridge on a view that is not a webview"));
    }

    /**
     * Returns true when the key is present. Otherwise it reports an error such as "Could not find
     * the 'state' value in metadata: {...}", with "null" in place of the object when the object is
     * null.
     */
    public final boolean requireMetadata(String str, JSONObject jSONObject) {
        if (jSONObject != null && jSONObject.has(str)) {
            return true;
        }
        StringBuilder i = A0.i("Could not find the '", str, "' value in metadata: ");
        i.append(jSONObject == null ? null : jSONObject.toString());
        reportError(new LogEntry(101, 203, 301, i.toString()));
        return false;
    }

    public final void sendToWeb(String str) {
        // Escape the message so it stays inside the single-quoted JavaScript string
        String escaped = str == null ? null : str.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
        // The window.WebViewBridge guard makes the call do nothing while the page has not defined
        // that object; the null callback discards the result.
        this.view.evaluateScript("window.WebViewBridge && WebViewBridge.onMessage('" + escaped + "');", null);
    }

    @Override
    public void destroy() {
        // Dropping the timeout first stops a flush from running on a destroyed plugin.
        this.handler.removeMessages(MSG_FLUSH_PENDING);
        IntentValidator.unregister(this.activity, this.receiver);
        WebView webView = this.view.webView;
        JsInterface jsInterface = this.jsInterface;
        if (jsInterface != null && webView != null) {
            webView.removeJavascriptInterface(jsInterface.getName());
        }
        // pendingMessages is kept; only the interface reference and the ready flag are reset.
        this.jsInterface = null;
        this.ready = false;
    }

    /**
     * Does nothing without the VIBRATE permission. On API 31 and up the vibrator comes from
     * VibratorManager, and on lower levels from the older vibrator service.
     */
    public final void performHaptic(JSONObject jSONObject) {
        Vibrator vibrator;
        Activity activity = this.activity;
        if (activity.checkCallingOrSelfPermission("android.permission.VIBRATE") != 0) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 31) {
            VibratorManager manager = VibratorServices.asVibratorManager(activity.getApplicationContext().getSystemService("vibrator_manager"));
            if (manager != null) {
                vibrator = VibratorServices.defaultVibrator(manager);
            } else {
                vibrator = null;
            }
        } else {
            vibrator = (Vibrator) activity.getApplicationContext().getSystemService("vibrator");
        }
        if (vibrator != null && vibrator.hasVibrator()) {
            // Any running vibration is cancelled before the type is read, so an unknown or missing
            // type just stops the current vibration.
            vibrator.cancel();
            String str = null;
            try {
                str = jSONObject.getString("type");
            } catch (JSONException unused) {
            }
            // predefined defaults to true and stays true when the value is not a boolean.
            boolean z = true;
            try {
                if (jSONObject.has("predefined")) {
                    z = jSONObject.getBoolean("predefined");
                }
            } catch (JSONException unused2) {
            }
            if ("vibrate".equals(str)) {
                // Below API 26 the vibrate and impact types do nothing after the cancel.
                if (Build.VERSION.SDK_INT >= 26) {
                    FocusHelper.vibrate(vibrator, FocusHelper.defaultEffect());
                    return;
                }
                return;
            }
            if ("impact".equals(str)) {
                // medium is the default style, and an unrecognised style such as "bouncy" also
                // ends up in the medium branch at the bottom.
                String str2 = "medium";
                if (jSONObject.has("style")) {
                    try {
                        str2 = jSONObject.getString("style");
                    } catch (JSONException unused3) {
                    }
                }
                int i = Build.VERSION.SDK_INT;
                if (i >= 26) {
                    // Amplitude control decides between each style's normal effect and its
                    // fallback effect.
                    boolean s = FocusHelper.hasAmplitudeControl(vibrator);
                    if ("heavy".equals(str2)) {
                        // Predefined effects are used only when predefined is true and the device
                        // is at API 29 or higher.
                        if (z && i >= 29) {
                            FocusHelper.vibrate(vibrator, HeavyEffects.heavy());
                            return;
                        }
                        if (s) {
                            FocusHelper.vibrate(vibrator, FocusHelper.heavyEffect());
                            return;
                        } else {
                            FocusHelper.vibrate(vibrator, FocusHelper.heavyFallbackEffect());
                            return;
                        }
                    }
                    if ("light".equals(str2)) {
                        if (z && i >= 29) {
                            FocusHelper.vibrate(vibrator, ClickEffects.light());
                            return;
                        }
                        if (s) {
                            FocusHelper.vibrate(vibrator, FocusHelper.lightEffect());
                            return;
                        } else {
                            FocusHelper.vibrate(vibrator, FocusHelper.lightFallbackEffect());
                            return;
                        }
                    }
                    // soft and rigid ignore both the predefined flag and amplitude support.
                    if ("soft".equals(str2)) {
                        FocusHelper.vibrate(vibrator, FocusHelper.lightEffect());
                        return;
                    }
                    if ("rigid".equals(str2)) {
                        FocusHelper.vibrate(vibrator, FocusHelper.rigidEffect());
                        return;
                    }
                    if (z && i >= 29) {
                        FocusHelper.vibrate(vibrator, ClickEffects.medium());
                        return;
                    } else if (s) {
                        FocusHelper.vibrate(vibrator, FocusHelper.mediumEffect());
                        return;
                    } else {
                        FocusHelper.vibrate(vibrator, FocusHelper.mediumFallbackEffect());
                        return;
                    }
                }
                return;
            }
            // selection is the only other type handled, again only on API 26 and up.
            if ("selection".equals(str) && Build.VERSION.SDK_INT >= 26) {
                FocusHelper.vibrate(vibrator, FocusHelper.selectionEffect());
            }
        }
    }

    @Override
    public final void release() {
        // On the first call this creates the interface and injects it. Later calls inject again
        // only while the holder has not yet seen the bridge.created broadcast.
        if (this.jsInterface == null) {
            this.jsInterface = new JsInterface(this.activity, this.view, this);
            injectBridge();
            return;
        }
        PlayerHolder playerHolder = this.view;
        if (playerHolder != null && !playerHolder.bridgeCreated) {
            injectBridge();
        }
    }

    public final void reportError(LogEntry logEntry) {
        String d = "onError Data: " + logEntry;
        if (d != null) {
            Log.e(this.logTag, d);
        }
        Intent intent = new Intent("ixlelor.bridge.error");
        // The LogEntry travels as an extra, so a listener for bridge.error gets the structured
        // codes as well as the logged text.
        intent.putExtra("error", logEntry);
        sendBroadcast(intent);
    }

    public final void sendBroadcast(Intent intent) {
        // Every outgoing broadcast carries the instance id when it is positive, so listeners for
        // that instance can tell its broadcasts apart from others'.
        int i = this.instanceId;
        if (i > 0) {
            intent.putExtra("ixlelor.instanceId", i);
        }
        IntentValidator.send(this.activity, intent);
    }

    /**
     * Builds the event JSON by joining strings. The event name is placed between quotes without
     * escaping, and the metadata is inserted as raw text, so callers must pass valid JSON or null.
     */
    public final void sendEvent(String str, String str2) {
        String str3;
        if (str2 != null) {
            str3 = FieldStringHelper.concat("{\"event\":\"", str, "\",\"metadata\":", str2, "}");
        } else {
            str3 = Formatter.concat("{\"event\":\"", str, "\"}");
        }
        if (this.ready) {
            sendToWeb(str3);
        } else {
            // Before ready, a later event with the same name replaces the earlier one; two
            // player.time events leave only the second one queued.
            this.pendingMessages.put(str, str3);
        }
    }
}
