/*
 * Polls the player for video status while a video is attached and reports it to senders.
 * setPlayerAdapter stops any earlier VideoStatusMonitorTask and timer. When the delegate has video
 * info, it starts a new task on a fresh Timer every 750 ms and makes this extension the adapter's
 * listener. resetPlayerAdapter first sends a final status: the task's last status set to state 8
 * and passed through updateStatus, skipped if the result is state 11. It then detaches the
 * listener, stops the task and timer, and forwards the reset.
 */
package cast.extensions;

import android.content.Context;

import androidx.fragment.app.A0;

import java.util.ArrayList;
import java.util.Timer;

import video.VideoInfo;
import video.VideoStatus;
import video.VideoSegment;
import messages.StatusMessage;
import messages.TrackInfo;
import props.ExtendedProps;
import player.PlayerAdapter;
import app.config.ResponseCallback;
import model.AdInfo;
import video.AdStatus;
import logging.Logger2;

public final class VideoStatusMonitorExtension extends ForwardingSyncReceiverClient {
    public PlayerAdapter playerAdapter;
    /**
     * The timer and the task are replaced together: the task is stopped through its paused flag
     * and the timer through cancel.
     */
    public Timer monitorTimer;
    public VideoStatusMonitorTask monitorTask;

    public VideoStatusMonitorExtension(Context context, BaseSyncReceiverClient baseSyncReceiverClient) {
        super(context, baseSyncReceiverClient);
    }

    @Override
    public final void setPlayerAdapter(VideoInfo video, PlayerAdapter playerAdapter) {
        super.setPlayerAdapter(video, playerAdapter);
        Logger2.info("VZBSDK_VideoStatusMonitorExtension", "SET_PLAYER_ADAPTER called with adapter = " + playerAdapter);
        this.playerAdapter = playerAdapter;
        Logger2.debug("VZBSDK_VideoStatusMonitorExtension", "Start monitoring video status - timer = " + this.monitorTimer + " task = " + this.monitorTask);
        VideoStatusMonitorTask statusMonitorTask = this.monitorTask;
        if (statusMonitorTask != null) {
            Logger2.debug("VZBSDK_VideoStatusMonitorTask", statusMonitorTask + ": clear task - isTaskStopped = true");
            // The old task is flagged paused and its timer cancelled; Timer.cancel does not
            // interrupt a run that is already in progress.
            statusMonitorTask.paused = true;
        }
        this.monitorTask = null;
        Timer timer = this.monitorTimer;
        if (timer != null) {
            timer.cancel();
            this.monitorTimer = null;
        }
        BaseSyncReceiverClient baseSyncReceiverClient = super.delegate;
        // Without video info no monitoring starts, but the adapter stays stored and this extension
        // is not set as its listener.
        if (baseSyncReceiverClient.getVideoInfo() == null) {
            Logger2.warn("VZBSDK_VideoStatusMonitorExtension", "Skip status monitoring as video info is null");
            return;
        }
        this.monitorTimer = new Timer();
        PlayerAdapter adapter = this.playerAdapter;
        VideoStatusMonitorExtension videoStatusListener = this;
        VideoStatusMonitorTask newTask = new VideoStatusMonitorTask(adapter, baseSyncReceiverClient.getVideoInfo(), videoStatusListener);
        this.monitorTask = newTask;
        // The first run is immediate (delay 0), and later runs follow every 750 ms at a fixed
        // rate.
        this.monitorTimer.scheduleAtFixedRate(newTask, 0, 750);
        Logger2.info("VZBSDK_VideoStatusMonitorExtension", "Starting monitoring video status - timer = " + this.monitorTimer + " task = " + this.monitorTask);
        // Only a non-null adapter gets this extension as its listener.
        if (this.playerAdapter != null) {
            PlayerAdapter currentAdapter = this.playerAdapter;
            if (currentAdapter != null) {
                Logger2.debug("VZBSDK_VideoStatusMonitorExtension", "Remove listeners");
                this.playerAdapter.listener = null;
            }
            Logger2.debug("VZBSDK_VideoStatusMonitorExtension", "Add listeners");
            this.playerAdapter.listener = this;
        }
    }

    @Override
    public final void resetPlayerAdapter(boolean shouldClearVideo) {
        Logger2.info("VZBSDK_VideoStatusMonitorExtension", "RESET_PLAYER_ADAPTER called with shouldClearVideo " + shouldClearVideo);
        Logger2.debug("VZBSDK_VideoStatusMonitorExtension", "Sending interrupted status");
        // The final status is sent only when a task exists and has recorded a status; a reset
        // before the first poll sends nothing.
        if (this.monitorTask != null) {
            VideoStatusMonitorTask task = this.monitorTask;
            if (task.videoStatus != null) {
                VideoStatusMonitorTask statusTask = this.monitorTask;
                VideoStatus videoStatus = new VideoStatus(statusTask.videoStatus);
                videoStatus.state = 8;
                VideoStatusMonitorTask updatingTask = this.monitorTask;
                VideoStatus videoStatus2 = updatingTask.updateStatus(videoStatus);
                if (videoStatus2.state != 11) {
                    sendStatus(videoStatus2, (AdStatus) null, (AdInfo) null);
                    Logger2.info("VZBSDK_VideoStatusMonitorExtension", "Sent interrupted status");
                }
            }
        }
        Logger2.debug("VZBSDK_VideoStatusMonitorExtension", "Stop monitoring video status - task " + this.monitorTask + " timer = " + this.monitorTimer);
        if (this.playerAdapter != null) {
            Logger2.debug("VZBSDK_VideoStatusMonitorExtension", "Remove listeners");
            this.playerAdapter.listener = null;
        }
        if (this.monitorTask != null) {
            Logger2.debug("VZBSDK_VideoStatusMonitorTask", this.monitorTask + ": clear task - isTaskStopped = true");
            this.monitorTask.paused = true;
        }
        this.monitorTask = null;
        if (this.monitorTimer != null) {
            this.monitorTimer.cancel();
            this.monitorTimer = null;
        }
        // The delegate is reset only after the listener, task and timer have been torn down.
        super.resetPlayerAdapter(shouldClearVideo);
    }

    @Override
    public final boolean isReady() {
        // Ready means a monitor task exists and reports the video as playing; with no task this is
        // false.
        return this.monitorTask != null && this.monitorTask.isVideoPlaying();
    }

    /**
     * Builds an upd/status message and fills the video fields from the delegate only when it has
     * video info. Ad fields are added only for a non-null adStatus, with the pod index fixed at
     * -1, and track extras only for a non-null adInfo. The message is then sent and the statuses
     * are recorded on the delegate.
     */
    public final void sendStatus(VideoStatus videoStatus, AdStatus adStatus, AdInfo adInfo) {
        StatusMessage statusMessage = new StatusMessage();
        statusMessage.type = "upd";
        statusMessage.name = "status";
        BaseSyncReceiverClient baseSyncReceiverClient = super.delegate;
        if (baseSyncReceiverClient.getVideoInfo() != null) {
            statusMessage.videoGuid = baseSyncReceiverClient.getVideoInfo().guid;
            statusMessage.contentUrl = baseSyncReceiverClient.getVideoInfo().contentUrl;
            statusMessage.videoLive = baseSyncReceiverClient.getVideoInfo().isLive;
            statusMessage.title = baseSyncReceiverClient.getVideoInfo().title;
            statusMessage.subtitle = baseSyncReceiverClient.getVideoInfo().subtitle;
            statusMessage.description = baseSyncReceiverClient.getVideoInfo().description;
            statusMessage.imageUrl = baseSyncReceiverClient.getVideoInfo().imageUrl;
            statusMessage.videoContentType = baseSyncReceiverClient.getVideoInfo().contentType;
        }
        statusMessage.videoState = A0.t(videoStatus.state);
        statusMessage.videoDuration = videoStatus.duration;
        statusMessage.videoPosition = videoStatus.position;
        if (adStatus != null) {
            statusMessage.adState = A0.t(adStatus.state);
            statusMessage.adDuration = adStatus.duration;
            statusMessage.adPosition = adStatus.position;
            statusMessage.adPodIndex = -1;
        }
        if (adInfo != null) {
            // The track list is attached only when adInfo is given. It lists each segment of the
            // delegate's video as an id and a label, and it is empty when the video has no tracks.
            ExtendedProps extendedProps = new ExtendedProps(21);
            ArrayList arrayList = new ArrayList();
            if (baseSyncReceiverClient.getVideoInfo() != null && baseSyncReceiverClient.getVideoInfo().tracks != null) {
                for (VideoSegment videoSegment : (ArrayList<VideoSegment>) baseSyncReceiverClient.getVideoInfo().tracks) {
                    arrayList.add(new TrackInfo(videoSegment.id, videoSegment.label));
                }
            }
            extendedProps.value = arrayList;
            statusMessage.extras = extendedProps;
        }
        ((ForwardingSyncReceiverClient) this).sendMessage2(statusMessage, new ResponseCallback(1));
        // The statuses are stored on the delegate after sending, in every call, whether or not
        // video info exists.
        baseSyncReceiverClient.setVideoStatus(videoStatus, adStatus, adInfo);
    }
}
