/*
 * Receiver-side sync client that keeps a connection state, the current video info and an optional
 * SyncChannel session, and sends status messages as JSON through the Cast receiver context on the
 * session channel's namespace. sendMessage2 stamps each message with the session start time,
 * device id and a running sequence number, then serializes it and adds video, text-track and ad
 * blocks. disconnect sends an OllehMessage through that same path while the session is still set,
 * then removes the channel's message listener and drops the session. Incoming messages go through
 * onSyncMessage, which logs them and calls notifyListeners; subclasses supply handleRequest.
 */
package cast.extensions;

import android.content.Context;

import androidx.lifecycle.Z_2;

import adapters.AppAdapter;

import command.CommandError;
import command.ResultCallback2;

import channels.ChannelBase;
import channel.SyncClient;

import com.google.android.gms.cast.tv.CastReceiverContext;

import model.ComponentInfo;

import device.DeviceInfo;

import messaging.MessageChannel;

import model.AdInfo;

import player.PlayerAdapter;

import sync.SyncChannel;

import messages.Message;
import messages.OllehMessage;
import messages.RemoteInfo;
import messages.StatusMessage;
import messages.TrackInfo;

import logging.Logger2;
import util.TextUtil;

import video.AdStatus;
import video.VideoInfo;
import video.VideoStatus;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class BaseSyncReceiverClient extends MessageChannel implements SyncClient {


    /**
     * Codes as disconnect maps them: 1 CONNECTING, 2 CONNECTED, 3 NOT_CONNECTED; the constructor
     * and disconnect both set 3.
     */
    public int connectionState;
    /**
     * Always empty in this class; it is only used, padded to 20 columns, in the disconnect log
     * line.
     */
    public final String clientName;
    public final Context context;
    public VideoInfo videoInfo;
    /**
     * When null, sendMessage2 returns at once without sending or calling its callback, and
     * disconnect skips listener removal.
     */
    public SyncChannel session;
    public BaseSyncReceiverClient(Context context) {
        super(8);
        this.context = context;
        this.clientName = "";
        this.connectionState = 3;
    }

    public void setAppAdapter(AppAdapter appAdapter) {
        Logger2.info("VZBSDK_BaseSyncReceiverClient", "SET_APP_ADAPTER called " + appAdapter);
    }

    /**
     * Subclasses decide how a connect request is answered; the forwarding subclass passes it to
     * its delegate.
     */
    public abstract void handleRequest(ComponentInfo componentInfo, ConnectCallback handler);

    /**
     * Only the video info is kept; the adapter is just logged, and resetPlayerAdapter clears the
     * info again.
     */
    public void setPlayerAdapter(VideoInfo info, PlayerAdapter adapter) {
        Logger2.info("VZBSDK_BaseSyncReceiverClient", "SET_PLAYER_ADAPTER called " + adapter);
        this.videoInfo = info;
    }

    /**
     * The class's simple name is padded to 32 columns so EMIT lines from different clients line
     * up.
     */
    public final void logSyncMessage(Message syncMessage) {
        if (syncMessage == null) {
            Logger2.info("VZBSDK_BaseSyncReceiverClient", "Received a null SyncMessage");
            return;
        }
        Logger2.debug("VZBSDK_BaseSyncReceiverClient", "[EMIT] ".concat(String.format("%-32s %s", TextUtil.pad(32, getClass().getSimpleName()), syncMessage)));
    }

    /**
     * Builds the payload in three stages: stamp the RemoteInfo from the session, serialize the
     * message and then add the extra JSON blocks under "b". Any exception along the way is
     * reported to the callback as GENERIC_ERROR and nothing is sent.
     */
    public void sendMessage2(StatusMessage message, ResultCallback2 callback) {
        Logger2.info("VZBSDK_BaseSyncReceiverClient", String.format("SEND called %s", message));

        SyncChannel session = this.session;
        if (session != null) {
            // The start time and device id are captured once, on the first send of a session, so
            // every later message of that session carries the same values; the time is UTC in
            // colon-separated year-to-millisecond form.
            if (session.sessionStartTime == null) {
                DateFormat dateFormat = new SimpleDateFormat("yyyy:MM:dd:HH:mm:ss:SSS", Locale.US);
                dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+0"));
                session.sessionStartTime = dateFormat.format(Calendar.getInstance().getTime());
                session.deviceId = DeviceInfo.getDeviceId();
            }
            RemoteInfo remoteInfo = message.remoteInfo;
            // -1 counts as a new session. Example: sequenceNumber -1 gives the message 0 and
            // stores 1; the next message gets 1 and stores 2. At Integer.MAX_VALUE the message
            // gets 0 and 1 is stored, so i+1 never overflows.
            int i = session.sequenceNumber;
            if (i == -1) {
                i = 0;
            }

            if (i == Integer.MAX_VALUE) {
                i = 0;
            }

            session.sequenceNumber = i+1;
            remoteInfo.sequenceNumber = i;
            remoteInfo.timestamp = session.sessionStartTime;
            remoteInfo.deviceId = session.deviceId;
            ChannelBase channel = session.channel;
            // The message is traced before serialization, so a message that later fails to
            // serialize still shows up in the trace.
            channel.traceMessage("SEND", message);


            JSONObject jsonObject = null;
            try {
                if (Z_2.b == null) {
                    Z_2.b = new Z_2(15);
                }
                jsonObject = Z_2.B(message);

                // getJSONObject throws when there is no "b" object, which lands in the catch below
                // as GENERIC_ERROR.
                JSONObject data = jsonObject.getJSONObject("b");

                JSONObject videoInfoJson = new JSONObject();
                videoInfoJson.put("title", message.title);
                videoInfoJson.put("subtitle", message.subtitle);
                videoInfoJson.put("desc", message.description);
                videoInfoJson.put("imgurl", message.imageUrl);
                videoInfoJson.put("isdvrsupported", message.isDvrSupported);

                data.put("vinfoext", videoInfoJson);

                JSONObject videoStatusJson = new JSONObject();
                videoStatusJson.put("id", message.id);
                videoStatusJson.put("st", message.videoState);
                videoStatusJson.put("du", message.videoDuration);
                videoStatusJson.put("po", message.videoPosition);
                JSONObject textTracksJson = new JSONObject();
                // A null current track leaves currentTextTrack as an empty object; a null
                // textTracks throws and is reported through the catch.
                TrackInfo mCurrentTrack = (TrackInfo) message.textTracks.current;

                JSONObject currentTrackJson = new JSONObject();
                if (mCurrentTrack != null) {
                    currentTrackJson.put("screenTrackId", mCurrentTrack.screenTrackId);
                    currentTrackJson.put("languageCode", mCurrentTrack.languageCode);
                }
                JSONArray availableTracksJsonArray = new JSONArray();
                for (TrackInfo trackInfo : (ArrayList<TrackInfo>) message.textTracks.available) {
                    JSONObject trackInfoJson = new JSONObject();
                    trackInfoJson.put("screenTrackId", trackInfo.screenTrackId);
                    trackInfoJson.put("languageCode", trackInfo.languageCode);
                    availableTracksJsonArray.put(trackInfoJson);
                }
                // The "tr" block is only added when at least one track is available; with none,
                // vstatus has no track data at all.
                if (availableTracksJsonArray.length() > 0) {
                    textTracksJson.put("currentTextTrack", currentTrackJson);
                    textTracksJson.put("availableTextTracks", availableTracksJsonArray);
                    videoStatusJson.put("tr", textTracksJson);
                }

                data.put("vstatus", videoStatusJson);

                JSONObject adStatusJson = new JSONObject();
                adStatusJson.put("id", message.id);
                adStatusJson.put("st", message.adState);
                adStatusJson.put("du", message.adDuration);
                adStatusJson.put("po", message.adPosition);
                adStatusJson.put("qu", message.adQuartile);

                data.put("adstatus", adStatusJson);


            } catch (Exception ex) {
                // Any failure while building the JSON lands here: the error is logged, the
                // callback gets GENERIC_ERROR and the method returns without sending.
                Logger2.error("VZBSDK::GCTVCustomChannel", "Error sending message : " + ex.getLocalizedMessage());
                if (callback != null) {
                    callback.onError(new CommandError("GENERIC_ERROR", "Could not send message on custom channel"));
                }
                return;
            }
            if (jsonObject == null) {
                if (callback != null) {
                    callback.onError(new CommandError("UNKNOWN", "JSON_ERROR"));
                }
            } else {
                String jsonMessage = jsonObject.toString();
                Logger2.debug("VZBSDK::GCTVCustomChannel", "Sending message : " + jsonMessage + " On Channel " + channel.namespace);
                // A null sender id makes the Cast receiver context send to every connected sender
                // instead of a single one.
                CastReceiverContext.getInstance().sendMessage(channel.namespace, null, jsonMessage);

                // Success is reported as soon as the message is handed to the receiver context,
                // not when a sender confirms receipt.
                if (callback != null) {
                    callback.onSuccess(true);
                }
            }

        }
    }

    public void resetPlayerAdapter(boolean isNotResuming) {
        Logger2.info("VZBSDK_BaseSyncReceiverClient", "RESET_PLAYER_ADAPTER called " + isNotResuming);
        this.videoInfo = null;
    }

    /**
     * Only logs here; VideoSyncReceiverClient overrides it to feed its metrics task.
     */
    public void setVideoStatus(VideoStatus status, AdStatus adStatus, AdInfo adInfo) {
        Logger2.info("VZBSDK_BaseSyncReceiverClient", "SET STATUS called");
    }

    public void disconnect() {
        Logger2.info("VZBSDK_BaseSyncReceiverClient", "DISCONNECT called, sending Olleh message");
        OllehMessage syncMessageOlleh = new OllehMessage();
        // Sent before the session is cleared below, because sendMessage2 needs the session to
        // stamp and send it; the callback only logs the outcome.
        sendMessage2(syncMessageOlleh, new ResponseCallback(syncMessageOlleh, 0));
        SyncChannel session = this.session;
        if (session != null) {
            ChannelBase channel = session.channel;
            channel.traceEvent("DCNT");
            Logger2.debug("VZBSDK::GCTVCustomChannel", "ResetMessageReceivedListener " + channel.namespace);
            CastReceiverContext.getInstance().removeMessageReceivedListener(channel.namespace);
            this.session = null;
        }
        this.connectionState = 3;
        String str = TextUtil.pad(32, getClass().getSimpleName());
        String str2 = TextUtil.pad(20, this.clientName);
        String str3 = TextUtil.pad(32, "");
        String str4;
        // Read through getConnectionState, so a subclass that overrides it decides what the log
        // line shows.
        int connectionState = getConnectionState();
        if (connectionState != 1) {
            if (connectionState != 2) {
                if (connectionState != 3) {
                    throw null;
                }
                str4 = "NOT_CONNECTED";
            } else {
                str4 = "CONNECTED";
            }
        } else {
            str4 = "CONNECTING";
        }
        // Columns: class name, client name, an empty 32-column field and the state label.
        Logger2.info("VZBSDK_BaseSyncReceiverClient", String.format("%-32s %-20s %-32s %-16s", str, str2, str3, TextUtil.pad(16, str4)));
    }

    public int getConnectionState() {
        return this.connectionState;
    }

    public VideoInfo getVideoInfo() {
        return this.videoInfo;
    }

    /**
     * Never ready at this level; the forwarding subclass asks its delegate instead.
     */
    public boolean isReady() {
        return false;
    }

    @Override
    public void onSyncMessage(Message syncMessage) {
        // Messages are logged before listeners are notified, so the EMIT line comes first even if
        // a listener throws.
        logSyncMessage(syncMessage);
        new Date();

        notifyListeners(syncMessage);
    }
}
