/*
 * Receives text on the namespace urn:x-cast: plus the layer id, parses each JSON text into a
 * Message subclass chosen by its "n" field, stamps the sender id onto its RemoteInfo, traces it
 * and passes it to notifyListeners. Malformed text is logged and dropped, so listeners see parsed
 * messages alone.
 */
package googlecast;

import channels.ChannelBase;
import com.google.android.gms.cast.tv.CastReceiverContext;
import logging.Logger2;
import messages.EventMessage;
import messages.HelloMessage;
import messages.Message;
import messages.PauseMessage;
import messages.PlayMessage;
import messages.RemoteInfo;
import messages.SeekMessage;
import messages.StartVideoMessage;
import messages.StopMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Cast custom-namespace channel of a layer: reads each sender message (the JSON that Z_2.B
 * writes) into a sync message and hands it to the channel's listeners.
 */
public final class GoogleCastChannel extends ChannelBase implements CastReceiverContext.MessageReceivedListener {
    public GoogleCastChannel(String layerIid) {
        super("urn:x-cast:" + layerIid);
    }

    @Override
    public void onMessageReceived(String namespace, String senderId, String text) {
        try {
            // new JSONObject throws on text that is not a JSON object, and parse throws when "n"
            // is missing; both end in the catch.
            Message message = parse(new JSONObject(text));
            // parse creates a RemoteInfo only when "r" is present, so one is made here and every
            // delivered message carries its sender id.
            if (message.remote == null) {
                message.remote = new RemoteInfo();
            }
            message.remote.senderId = senderId;
            traceMessage("RECV", message);
            notifyListeners(message);
        } catch (JSONException e) {
            Logger2.log("VZBSDK::GCTVCustomChannel", "Dropping a message that is not a sync message: " + text, 5, e);
        }
    }

    static Message parse(JSONObject json) throws JSONException {
        String name = json.getString("n");
        JSONObject body = json.optJSONObject("b");
        // A missing or non-object "b" becomes an empty object, so the opt reads below yield their
        // defaults: 0, false or null.
        if (body == null) {
            body = new JSONObject();
        }
        Message message;
        switch (name) {
            case "hello":
                message = new HelloMessage();
                break;
            case "event":
                EventMessage event = new EventMessage();
                event.eventType = body.optString("type", null);
                event.eventData = body.optJSONObject("data");
                message = event;
                break;
            case "start_video":
                StartVideoMessage start = new StartVideoMessage(body.optLong("position"));
                start.guid = body.optString("guid", null);
                // videoId always matches guid for a start_video message.
                start.videoId = start.guid;
                start.title = body.optString("title", null);
                start.contentUrl = body.optString("url", null);
                start.isLive = body.optBoolean("live");
                message = start;
                break;
            case "play":
                message = new PlayMessage();
                break;
            case "pause":
                message = new PauseMessage();
                break;
            case "seek":
                SeekMessage seek = new SeekMessage();
                seek.position = body.optLong("position");
                message = seek;
                break;
            case "stop":
                message = new StopMessage();
                break;
            // Unknown names still produce a base Message, keeping name, type and value for
            // listeners.
            default:
                message = new Message();
        }
        message.name = name;
        // Example: {"n":"seek","b":{"position":5000}} gives a SeekMessage at 5000 with type "req",
        // value null and no remote until onMessageReceived adds one.
        message.type = json.optString("t", "req");
        message.value = json.optString("v", null);
        JSONObject remote = json.optJSONObject("r");
        if (remote != null) {
            message.remote = new RemoteInfo();
            message.remote.details = remote.optJSONObject("d");
        }
        return message;
    }
}
