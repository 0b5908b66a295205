/*
 * One receiver class with two roles picked by mode. In mode 0 it turns player, app and view
 * broadcasts into calls on a BridgePlugin, mostly into JSON events passed to sendEvent. In any
 * other mode it records bridge lifecycle broadcasts on a PlayerHolder and answers pending web
 * permission requests. Both roles first check the intent against the stored instance id and then
 * switch on the action. In mode 0 any exception while handling an intent becomes an error report
 * instead of escaping onReceive.
 */
package app.bridge;

import intents.IntentValidator;
import model.Disposable;
import model.LogEntry;
import model.PlayerState;
import model.Tracks;
import player.FocusableView;
import player.PlayerHolder;
import tracking.BridgeTracker;
import util.Strings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Handler;
import android.util.Log;
import android.webkit.PermissionRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BridgeReceiver extends BroadcastReceiver {
    // 0: receives player and app broadcasts for a BridgePlugin, otherwise bridge broadcasts for a PlayerHolder
    public final int mode;
    /**
     * Cast to BridgePlugin or PlayerHolder according to mode, so a mismatched target fails with
     * ClassCastException on the first broadcast.
     */
    public final Disposable target;
    public final int instanceId;

    public BridgeReceiver(Disposable disposable, int i, int i2) {
        this.mode = i2;
        this.target = disposable;
        this.instanceId = i;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Starting from an empty string keeps the String switch from throwing NullPointerException
        // when an intent has no action.
        String action = "";
        switch (this.mode) {
            case 0:
                // The cast sits outside the try, so a wrong target type is not turned into an
                // error report.
                BridgePlugin bridgePlugin = (BridgePlugin) this.target;
                try {
                    String str2 = bridgePlugin.logTag;
                    // Intents meant for another instance are dropped without any report.
                    if (IntentValidator.isForInstance(this.instanceId, intent)) {
                        if (intent.getAction() != null) {
                            action = intent.getAction();
                        }
                        switch (action) {
                            case "ixlelor.app.language":
                                JSONObject jsonObject = new JSONObject();
                                String stringExtra = intent.getStringExtra("language");
                                // A missing language is reported as an error. If available is
                                // present but is not a string array, the loop throws, and the
                                // outer catch reports the exception instead.
                                if (stringExtra == null) {
                                    bridgePlugin.reportError(new LogEntry(101, 203, 301, "Invalid language"));
                                    break;
                                } else {
                                    jsonObject.put("language", stringExtra);
                                    if (intent.hasExtra("available")) {
                                        JSONArray jSONArray = new JSONArray();
                                        for (String str3 : intent.getStringArrayExtra("available")) {
                                            jSONArray.put(str3);
                                        }
                                        jsonObject.put("available", jSONArray);
                                    } else {
                                        // With no available list, the language itself is the only
                                        // entry; language "fr" gives
                                        // {"language":"fr","available":["fr"]}.
                                        jsonObject.put("available", new JSONArray().put(stringExtra));
                                    }
                                    String jSONObject = jsonObject.toString();
                                    BridgeTracker bridgeTracker = BridgeTracker.APP_KEEPALIVE;
                                    bridgePlugin.sendEvent("app.language", jSONObject);
                                    break;
                                }
                            case "ixlelor.app.message":
                                String stringExtra2 = intent.getStringExtra("jsonString");
                                // The parse only checks the text; the original string is forwarded
                                // unwrapped and skips sendEvent, so it reaches the page even
                                // before the bridge is ready.
                                try {
                                    new JSONObject(stringExtra2);
                                    bridgePlugin.sendToWeb(stringExtra2);
                                    break;
                                } catch (JSONException unused) {
                                    bridgePlugin.reportError(new LogEntry(101, 203, 301, "Invalid JSON"));
                                    break;
                                }
                            case "ixlelor.player.metadata":
                                // Parsing and re-serialising rewrites the metadata in the
                                // library's own format; missing or invalid text throws and ends in
                                // the outer catch.
                                String jSONObject2 = new JSONObject(intent.getStringExtra("metadata")).toString();
                                BridgeTracker bridgeTracker2 = BridgeTracker.APP_KEEPALIVE;
                                bridgePlugin.sendEvent("player.metadata", jSONObject2);
                                break;
                            case "ixlelor.player.mute":
                                // A missing mute extra counts as not muted.
                                boolean booleanExtra = intent.getBooleanExtra("mute", false);
                                JSONObject jsonObject2 = new JSONObject();
                                jsonObject2.put("mute", booleanExtra);
                                String jSONObject3 = jsonObject2.toString();
                                BridgeTracker bridgeTracker3 = BridgeTracker.APP_KEEPALIVE;
                                bridgePlugin.sendEvent("player.mute", jSONObject3);
                                break;
                            case "ixlelor.player.speed":
                                float floatExtra = intent.getFloatExtra("speed", 1.0f);
                                JSONObject jsonObject3 = new JSONObject();
                                // Going through String keeps the float's short decimal form, so
                                // 1.1f is sent as 1.1 instead of 1.100000023841858.
                                jsonObject3.put("speed", Double.valueOf(String.valueOf(floatExtra)));
                                String jSONObject4 = jsonObject3.toString();
                                BridgeTracker bridgeTracker4 = BridgeTracker.APP_KEEPALIVE;
                                bridgePlugin.sendEvent("player.speed", jSONObject4);
                                break;
                            case "ixlelor.player.stage":
                                JSONObject jsonObject4 = new JSONObject();
                                BaseBundle extras = intent.getExtras();
                                if (extras != null) {
                                    // Every extra is copied under its own key, and values that put
                                    // rejects are skipped instead of ending the whole event.
                                    for (String str4 : extras.keySet()) {
                                        Object obj = extras.get(str4);
                                        try {
                                            jsonObject4.put(str4, obj);
                                        } catch (JSONException unused2) {
                                        }
                                    }
                                }
                                // Set last so it overrides any copied value; if the extra is
                                // absent, putting null removes the key.
                                jsonObject4.put("controls", intent.getStringExtra("controls"));
                                String jSONObject5 = jsonObject4.toString();
                                BridgeTracker bridgeTracker5 = BridgeTracker.APP_KEEPALIVE;
                                // This action is sent as the stage.clicked event, not under a
                                // player.* name.
                                bridgePlugin.sendEvent("stage.clicked", jSONObject5);
                                break;
                            case "ixlelor.player.state":
                                BaseBundle extras2 = intent.getExtras();
                                // The state may come as a String or as a serialized PlayerState. A
                                // String is kept only if PlayerState.byValue knows it, and any
                                // other serialized type fails the cast and reaches the outer
                                // catch.
                                String stringExtra3 = (extras2 == null || !(extras2.get("state") instanceof String)) ? null : intent.getStringExtra("state");
                                if (stringExtra3 == null) {
                                    PlayerState playerState = (PlayerState) intent.getSerializableExtra("state");
                                    if (playerState != null) {
                                        stringExtra3 = playerState.value;
                                    }
                                } else if (PlayerState.byValue.get(stringExtra3) == null) {
                                    stringExtra3 = null;
                                }
                                if (stringExtra3 == null) {
                                    bridgePlugin.reportError(new LogEntry(101, 203, 301, "Invalid player state"));
                                    break;
                                } else {
                                    JSONObject jsonObject5 = new JSONObject();
                                    jsonObject5.put("state", stringExtra3);
                                    // This check always passes, since state was just put with a
                                    // non-null value.
                                    if (bridgePlugin.requireMetadata("state", jsonObject5)) {
                                        String jSONObject6 = jsonObject5.toString();
                                        BridgeTracker bridgeTracker6 = BridgeTracker.APP_KEEPALIVE;
                                        bridgePlugin.sendEvent("player.state", jSONObject6);
                                    }
                                    break;
                                }
                            case "ixlelor.player.time":
                                long longExtra = intent.getLongExtra("timecode", 0L);
                                // A missing, zero or negative timecode is rejected.
                                if (longExtra <= 0) {
                                    bridgePlugin.reportError(new LogEntry(101, 203, 301, "Invalid timecode"));
                                    break;
                                } else {
                                    // Initial and max default to the current timecode, so timecode
                                    // 5000 alone gives
                                    // {"timecode":5000,"initialTimecode":5000,"maxTimecode":5000}.
                                    String jSONObject7 = ("{\"timecode\":" + longExtra + ",\"initialTimecode\":" + intent.getLongExtra("initialTimecode", longExtra) + ",\"maxTimecode\":" + intent.getLongExtra("maxTimecode", longExtra) + "}");
                                    BridgeTracker bridgeTracker7 = BridgeTracker.APP_KEEPALIVE;
                                    bridgePlugin.sendEvent("player.time", jSONObject7);
                                    break;
                                }
                            case "ixlelor.player.tracks":
                                // A missing tracks extra throws NullPointerException here, and the
                                // outer catch reports it.
                                String jSONObject8 = ((Tracks) intent.getParcelableExtra("tracks")).toJson().toString();
                                BridgeTracker bridgeTracker8 = BridgeTracker.APP_KEEPALIVE;
                                bridgePlugin.sendEvent("player.tracks", jSONObject8);
                                break;
                            case "ixlelor.player.videoscale":
                                // Defaults mean no scaling: scale 1, pivot 0 and duration 0.
                                float floatExtra2 = intent.getFloatExtra("scaleX", 1.0f);
                                float floatExtra3 = intent.getFloatExtra("scaleY", 1.0f);
                                float floatExtra4 = intent.getFloatExtra("pivotX", 0.0f);
                                float floatExtra5 = intent.getFloatExtra("pivotY", 0.0f);
                                long longExtra2 = intent.getLongExtra("scaleDuration", 0L);
                                JSONObject jsonObject6 = new JSONObject();
                                jsonObject6.put("scaleX", Double.valueOf(String.valueOf(floatExtra2)));
                                jsonObject6.put("scaleY", Double.valueOf(String.valueOf(floatExtra3)));
                                jsonObject6.put("pivotX", Double.valueOf(String.valueOf(floatExtra4)));
                                jsonObject6.put("pivotY", Double.valueOf(String.valueOf(floatExtra5)));
                                jsonObject6.put("duration", longExtra2);
                                String jSONObject9 = jsonObject6.toString();
                                BridgeTracker bridgeTracker9 = BridgeTracker.APP_KEEPALIVE;
                                bridgePlugin.sendEvent("player.videoscale", jSONObject9);
                                break;
                            case "ixlelor.player.volume":
                                // A missing volume counts as 100.
                                int intExtra = intent.getIntExtra("volume", 100);
                                JSONObject jsonObject7 = new JSONObject();
                                jsonObject7.put("volume", intExtra);
                                String jSONObject10 = jsonObject7.toString();
                                BridgeTracker bridgeTracker10 = BridgeTracker.APP_KEEPALIVE;
                                bridgePlugin.sendEvent("player.volume", jSONObject10);
                                break;
                            case "ixlelor.view.created":
                                // View creation is what first builds and injects the JavaScript
                                // interface.
                                bridgePlugin.release();
                                break;
                            case "ixlelor.view.ready":
                                PlayerHolder playerHolder = bridgePlugin.view;
                                // Skipped when the holder has already seen bridge.ready or when
                                // release has not yet created the interface.
                                if (!playerHolder.bridgeReady && bridgePlugin.jsInterface != null) {
                                    // Clearing ready makes sendEvent queue events again until the
                                    // next flush.
                                    bridgePlugin.ready = false;
                                    Handler handler = bridgePlugin.handler;
                                    // Restart the timeout while the bridge script is being injected
                                    handler.removeMessages(1000);
                                    // 30000 ms; the what-code matches MSG_FLUSH_PENDING in
                                    // BridgePlugin.
                                    handler.sendEmptyMessageDelayed(1000, 30000L);
                                    playerHolder.evaluateScript(bridgePlugin.jsInterface.getBridgeScript(), new BridgeScriptCallback(bridgePlugin));
                                    break;
                                }
                                break;
                            default:
                                intent.getAction();
                                Objects.toString(intent.getExtras());
                                break;
                        }
                    }
                    break;
                } catch (Exception e) {
                    String str5 = bridgePlugin.logTag;
                    bridgePlugin.reportError(new LogEntry(101, 203, 301, e.getMessage()));
                    break;
                }
            // Any mode other than 0 lands here.
            default:
                PlayerHolder playerHolder2 = (PlayerHolder) this.target;
                String str6 = playerHolder2.logTag;
                // As in mode 0, broadcasts for another instance are ignored.
                if (IntentValidator.isForInstance(this.instanceId, intent)) {
                    if (intent.getAction() != null) {
                        action = intent.getAction();
                    }
                    switch (action) {
                        case "ixlelor.bridge.created":
                            // The flag is set before the callback, and BridgePlugin.release reads
                            // it to avoid injecting the bridge again.
                            playerHolder2.bridgeCreated = true;
                            playerHolder2.onBridgeCreated();
                            break;
                        case "ixlelor.bridge.ready":
                            // The plugin's view-ready handling reads this flag to skip sending the
                            // bridge script a second time.
                            playerHolder2.bridgeReady = true;
                            break;
                        case "ixlelor.player.ready":
                            // The player-ready flag is set before release runs.
                            playerHolder2.playerReady = true;
                            playerHolder2.release();
                            break;
                        case "ixlelor.view.permissions":
                            FocusableView focusableView = playerHolder2.webView;
                            if (focusableView != null) {
                                // A missing id becomes -1. The request is removed before it is
                                // answered, so each id is handled once, and a repeat broadcast
                                // finds nothing and logs an error.
                                int intExtra2 = intent.getIntExtra("permission_id", -1);
                                HashMap hashMap = focusableView.permissionRequests;
                                PermissionRequest permissionRequest = (PermissionRequest) hashMap.get(Integer.valueOf(intExtra2));
                                hashMap.remove(Integer.valueOf(intExtra2));
                                if (permissionRequest != null) {
                                    // Grant only the web resources whose Android permissions the app holds
                                    ArrayList arrayList = new ArrayList();
                                    Context context2 = focusableView.context;
                                    if (context2.checkCallingOrSelfPermission("android.permission.RECORD_AUDIO") == 0) {
                                        arrayList.add("android.webkit.resource.AUDIO_CAPTURE");
                                    }
                                    if (context2.checkCallingOrSelfPermission("android.permission.CAMERA") == 0) {
                                        arrayList.add("android.webkit.resource.VIDEO_CAPTURE");
                                    }
                                    // When neither Android permission is held, the request is
                                    // granted with an empty array.
                                    permissionRequest.grant((String[]) arrayList.toArray(new String[0]));
                                    break;
                                } else {
                                    String message = Strings.concat(intExtra2, "Permission: request null in update - id: ");
                                    if (message != null) {
                                        Log.e(focusableView.logTag, message);
                                        break;
                                    }
                                }
                            }
                            break;
                        default:
                            intent.getAction();
                            Objects.toString(intent.getExtras());
                            break;
                    }
                }
                break;
        }
    }
}
