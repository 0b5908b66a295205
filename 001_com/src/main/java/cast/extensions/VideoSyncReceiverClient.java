/*
 * Adds playback metrics to the forwarding client. Attaching a player starts a Timer running a
 * MetricsMonitorTask every 500 ms, each status update is passed to that task, and the first ad
 * status after each attach is logged once as a SCREEN_AD_VIEW event with session, video, timing
 * and ad fields. Detaching cancels the timer. Incoming EventMessages are checked for a sign-in
 * custom event whose user fields are logged as SCREEN_TV_SIGNIN, and then every message goes on to
 * the base handling, which logs it and notifies listeners.
 */
package cast.extensions;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.g0_2;

import app.config.ConfigManager;

import device.DeviceInfo;

import holder.PropertyHolder;

import metrics.MetricsEvent;
import metrics.MetricsKey;

import model.AdInfo;
import listeners.ListenerConfig;

import player.PlayerAdapter;

import messages.EventMessage;
import messages.Message;

import logging.Logger2;

import video.AdStatus;
import video.VideoInfo;
import video.VideoStatus;

import java.util.Calendar;
import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

public final class VideoSyncReceiverClient extends ForwardingSyncReceiverClient  {


    /**
     * Built on each attach as <current millis>:<device id>:<video id>, so each attach gets its own
     * id.
     */
    public String sessionId;
    public Timer monitorTimer;
    /**
     * Cleared on each attach so only one ad view is logged per attached video.
     */
    public boolean adReported;

    /**
     * Volatile so the newest status written here is seen by other threads that read it.
     */
    public volatile VideoStatus latestStatus;

    public MetricsMonitorTask metricsTask;

    public VideoSyncReceiverClient(Context context, BaseSyncReceiverClient base) {
        super(context, base);
    }

    @Override
    public final void setPlayerAdapter(VideoInfo info, PlayerAdapter adapter) {
        // The delegate must store the new video info first; getVideoId below reads it, and the id
        // would otherwise come from the previous video or be UNKNOWN.
        super.setPlayerAdapter(info, adapter);
        sessionId = String.valueOf(Calendar.getInstance().getTimeInMillis()) + ":" + DeviceInfo.getDeviceId() + ":" + getVideoId();
        Logger2.debug("VZBSDK_BaseSyncReceiverClient", "Start monitoring video status");
        adReported = false;
        // Cancelling the old timer stops the previous task, so only one metrics task runs after a
        // re-attach.
        Timer timer = this.monitorTimer;
        if (timer != null) {
            timer.cancel();
            this.monitorTimer = null;
        }

        this.monitorTimer = new Timer();
        if (super.delegate.getVideoInfo() == null) {
            Logger2.warn("VZBSDK_BaseSyncReceiverClient", "Cannot start monitoring for metrics as video info is null");
            return;
        }

        MetricsMonitorTask task = new MetricsMonitorTask(super.delegate.getVideoInfo(), this);
        this.metricsTask = task;
        // First run after 1 ms, then with a fixed 500 ms delay between runs on the Timer's own
        // thread.
        this.monitorTimer.schedule(task, 1L, 500L);
    }

    @Override
    public final void resetPlayerAdapter(boolean isNotResuming) {
        super.resetPlayerAdapter(isNotResuming);
        Logger2.debug("VZBSDK_BaseSyncReceiverClient", "Stop monitoring video status");
        Timer timer = this.monitorTimer;
        // Cancelling stops further runs of the metrics task; a run already in progress finishes.
        if (timer != null) {
            timer.cancel();
            this.monitorTimer = null;
        }

    }

    @Override
    public final void setVideoStatus(VideoStatus videoStatus, AdStatus adStatus, AdInfo adInfo) {
        super.setVideoStatus(videoStatus, adStatus, adInfo);
        // Status updates only count while a metrics task exists, that is after an attach that
        // found video info.
        if (this.metricsTask != null) {
            this.latestStatus = videoStatus;
            this.metricsTask.videoStatus = videoStatus;
            // The first non-null ad status after an attach triggers the event; later ones only
            // update the status.
            if (adStatus != null && !adReported) {
                adReported = true;
                String adId = adStatus.adId;
                // A null or empty ad id is reported as "UNKNOWN".
                String s = (adId == null || TextUtils.isEmpty(adId)) ? "UNKNOWN" : adId;
                long adDuration = adStatus.duration;
                MetricsAdapter metricsManager = MetricsAdapter.getInstance();
                String session = this.sessionId;
                String videoId = getVideoId();
                String videoContentId = getVideoContentId();
                // Without a stored status, position and presentation time are reported as 0.
                long position = latestStatus != null ? latestStatus.position : 0;
                MetricsMonitorTask metricsTask = this.metricsTask;

                long totalAdPlayTimeUpToNow = metricsTask.totalAdPlayTime;
                long totalReqIssuedTimeUpToNow = metricsTask.totalRequestTime;
                long totalRspReceivedTimeUpToNow = metricsTask.totalResponseTime;

                long presentationTime = latestStatus != null ? latestStatus.presentationTime : 0L;
                boolean isLive = delegate.getVideoInfo() != null ? delegate.getVideoInfo().isLive : false;

                // Compares the adapter's cipherSuites value, as a string, with the video id,
                // ignoring case; a null value gives false.
                String localCopyId = (String) metricsManager.cipherSuites;
                boolean matchesLocalCopy = localCopyId != null ? localCopyId.equalsIgnoreCase(videoId) : false;

                // Video properties and running timings are filled in first; the ad id, duration
                // and device type are added on top before the JSON is logged.
                PropertyHolder watchDataExtractor = new PropertyHolder(7);
                watchDataExtractor.setVideoProperties(session, videoId, videoContentId, presentationTime, matchesLocalCopy, isLive);
                watchDataExtractor.setTimings(position, totalAdPlayTimeUpToNow, totalReqIssuedTimeUpToNow, totalRspReceivedTimeUpToNow);

                ListenerConfig config = (ListenerConfig) watchDataExtractor.value;
                config.put(MetricsKey.AD_ID, s);
                config.put(MetricsKey.AD_DURATION, adDuration);
                ConfigManager.getInstance();
                config.put(MetricsKey.SCREEN_DEVICE_TYPE, DeviceInfo.deviceType);
                metricsManager.logEvent(MetricsEvent.SCREEN_AD_VIEW, (JSONObject) config.json);
            }
        }
    }


    /**
     * Falls back to "UNKNOWN" when there is no video info or its guid is empty; getVideoContentId
     * does the same for contentId.
     */
    public final String getVideoId() {
        VideoInfo info = super.delegate.getVideoInfo();
        return info  != null && !TextUtils.isEmpty(info.guid) ? super.delegate.getVideoInfo().guid : "UNKNOWN";
    }

    public final String getVideoContentId() {
        VideoInfo info = super.delegate.getVideoInfo();
        return info  != null && !TextUtils.isEmpty(info.contentId) ? super.delegate.getVideoInfo().contentId : "UNKNOWN";
    }

    @Override
    public final void onSyncMessage(Message baseMessage) {
        // Exact class match, so subclasses of EventMessage are not checked for sign-in.
        if (baseMessage.getClass().equals(EventMessage.class)) {
            Logger2.debug("VZBSDK_BaseSyncReceiverClient", String.format("Received EVENT message %s", baseMessage));
            EventMessage eventMessage = (EventMessage) baseMessage;
            g0_2 customEvent;
            try {
                customEvent = new g0_2(11);
                customEvent.g(eventMessage);
            } catch (Exception ex) {
                // A failed conversion is logged at level 5 and treated as no custom event; the
                // message still reaches the base handling.
                Logger2.log("VZBSDK_SyncMessageConverter", "Exception occurred while converting SyncMessageEvent to CustomEvent", 5, ex);
                customEvent = null;
            }
            if (customEvent != null) {
                String str = (String) customEvent.b;
                // The event name is matched ignoring case.
                if (str != null && str.equalsIgnoreCase("tv.vizbee.homesign.signin")) {
                    // Fields start at null so any key missing from authInfo stays null.
                    g0_2 signinEvent = new g0_2(12, false);
                    signinEvent.b = null;
                    signinEvent.c = null;
                    signinEvent.d = null;

                    JSONObject jsonObject = (JSONObject) customEvent.c;
                    if (jsonObject != null) {
                        JSONObject userAuthInfo = jsonObject.optJSONObject("authInfo");
                        if (userAuthInfo != null) {
                            try {
                                if (userAuthInfo.has("userId")) {
                                    signinEvent.b = userAuthInfo.optString("userId");
                                }
                                if (userAuthInfo.has("userLogin")) {
                                    signinEvent.c = userAuthInfo.optString("userLogin");
                                }
                                if (userAuthInfo.has("userFullName")) {
                                    signinEvent.d = userAuthInfo.optString("userFullName");
                                }
                                if (userAuthInfo.has("accessToken")) {
                                    userAuthInfo.optString("accessToken");
                                }
                                if (userAuthInfo.has("refreshToken")) {
                                    userAuthInfo.optString("refreshToken");
                                }
                                if (userAuthInfo.has("customData")) {
                                    userAuthInfo.optJSONObject("customData");
                                }
                            } catch (Exception ex) {
                                // A parse error keeps whichever fields were already read.
                                Logger2.log("VZBSDK_SigninEvent", "Failed to parse userAuthInfo json =" + userAuthInfo, 5, ex);
                            }
                        }
                    }

                    Logger2.debug("VZBSDK_BaseSyncReceiverClient", "onSigninEvent " + signinEvent);
                    MetricsAdapter metricsManager = MetricsAdapter.getInstance();

                    JSONObject userDetails = new JSONObject();
                    // Null fields are sent as empty strings, and each put has its own try so one
                    // failure does not drop the other fields.
                    String userId = (signinEvent.b == null) ? "" :(String) signinEvent.b;
                    try {
                        userDetails.put("USER_ID", userId);
                    } catch (JSONException ex) {
                        Logger2.log("MetricsProperties", "Error appending metrics property", 5, ex);
                    }
                    String userLogin = (signinEvent.c == null) ? "" :(String) signinEvent.c;
                    try {
                        userDetails.put("USER_LOGIN", userLogin);
                    } catch (JSONException ex) {
                        Logger2.log("MetricsProperties", "Error appending metrics property", 5, ex);
                    }
                    String userFullName = (signinEvent.d == null) ? "" :(String) signinEvent.d;
                    try {
                        userDetails.put("USER_FULLNAME", userFullName);
                    } catch (JSONException ex) {
                        Logger2.log("MetricsProperties", "Error appending metrics property", 5, ex);
                    }
                    // Logged even when authInfo is missing, in which case all three values are
                    // empty.
                    metricsManager.logEvent(MetricsEvent.SCREEN_TV_SIGNIN, userDetails);
                }
            }
        }
        // Runs for every message, sign-in or not, after the metrics handling above.
        super.onSyncMessage(baseMessage);
    }

}
