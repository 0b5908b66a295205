/*
 * TimerTask that tracks one video's playback status for a player adapter. The constructor picks a
 * status filter by whether the video is live and seeds a placeholder status whose guid and luid
 * are the video's guid and whose numeric fields are -1. updateStatus keeps a reported status only
 * if one of its ids matches the video info and the filter accepts it; otherwise it returns the
 * input and leaves the stored status unchanged. Each timer tick does no player work itself: it
 * posts an ActionRunnable built around this task to the main-thread handler.
 */
package cast.extensions;

import core.SharedComponent;

import app.broadcast.ActionRunnable;

import executor.ThreadUtil;

import player.PlayerAdapter;

import logging.Logger2;

import video.VideoInfo;
import video.VideoStatus;

import java.util.Calendar;
import java.util.TimerTask;

public final class VideoStatusMonitorTask extends TimerTask {

    public final PlayerAdapter playerAdapter;
    public final VideoInfo videoInfo;
    public final VideoStatusMonitorExtension statusSink;
    /**
     * Passed to the sanitizer on each update; it starts false.
     */
    public boolean wasPlaying;
    public VideoStatus videoStatus;
    public final StatusSanitizer sanitizer;
    public final boolean enabled;
    public boolean paused;

    public VideoStatusMonitorTask(PlayerAdapter adaptor, VideoInfo info, VideoStatusMonitorExtension triggerRequest) {
        this.playerAdapter = adaptor;
        this.videoInfo = info;
        this.statusSink = triggerRequest;

        StatusSanitizer filter;
        // Live video uses a SharedComponent seeded with an empty last status; on-demand video uses
        // a VideoSanitizer with start and end at -1 and its cache time set to construction time.
        if (info.isLive) {
            SharedComponent keepOnlyLegitStatus = new SharedComponent(8, false);
            keepOnlyLegitStatus.lastStatus = new VideoStatus();
            filter = keepOnlyLegitStatus;
            
        } else {
            VideoSanitizer videoStatusSanitizer = new VideoSanitizer();
            videoStatusSanitizer.previousVideo = new VideoStatus();
            videoStatusSanitizer.cachedStart = -1;
            videoStatusSanitizer.cachedEnd = -1;
            videoStatusSanitizer.cachedTime = Calendar.getInstance().getTimeInMillis();
            filter = videoStatusSanitizer;
        }
        
        this.sanitizer = filter;
        String videoId = info.guid;
        VideoStatus videoStatus = new VideoStatus(0);
        videoStatus.state = 10;
        videoStatus.duration = -1;
        videoStatus.startPosition = -1;
        videoStatus.presentationTime = -1;
        videoStatus.position = -1;
        videoStatus.guid = videoId;
        videoStatus.luid = videoId;
        this.videoStatus = videoStatus;

        this.enabled = true;
        this.wasPlaying = false;
        this.paused = false;
    }

    public final VideoStatus updateStatus(VideoStatus status) {
        VideoInfo info = this.videoInfo;
        if (info == null) {
            Logger2.warn("VZBSDK_VideoStatusMonitorTask", "Setting video status when video info is null!");
            return status;
        }

        // Do VideoInfo and VideoStatus objects track the same video?
        if (!((status.guid == null || status.guid.equalsIgnoreCase("")) && (status.luid == null || status.luid.equalsIgnoreCase("")))
                && ((info.guid != null && status.guid != null
                        && !info.guid.equalsIgnoreCase("")
                        && !status.guid.equalsIgnoreCase(""))
                     ? !info.guid.equals(status.guid) : true)
                && ((info.luid != null && status.luid != null
                        && !info.luid.equalsIgnoreCase("")
                        && !status.luid.equalsIgnoreCase(""))
                     ? !info.luid.equals(status.luid) : true))
        {
            // Reached when the status has at least one non-empty id and neither id matches; a pair
            // only counts when both sides are non-empty and exactly equal, case-sensitive.
            // Example: info guid "A", status guid "a", status luid empty, gives a mismatch. A
            // status with both ids empty skips this check.
            Logger2.warn("VZBSDK_VideoStatusMonitorTask", "Neither GUIDs nor LUIDs match");
            Logger2.warn("VZBSDK_VideoStatusMonitorTask", "VideoInfo = " + info);
            Logger2.warn("VZBSDK_VideoStatusMonitorTask", "VideoStatus = " + status);
            return status;
        }

        // Does VideoStatus object track a legit video?
        if (!sanitizer.sanitize(status, wasPlaying, info.strictMode)) {
            Logger2.warn("VZBSDK_VideoStatusMonitorTask", "Dropped per sanitizer");
            return status;
        }

        // The stored status always carries the info's guid, so a status matched only by luid is
        // kept under the info's guid.
        VideoStatus newVideoStatus = new VideoStatus(status);
        this.videoStatus = newVideoStatus;
        newVideoStatus.guid = info.guid;
        return newVideoStatus;
    }

    public final boolean isVideoPlaying() {
        // videoInfo.summary() is called before the null check, so videoInfo must be non-null here.
        Logger2.debug("VZBSDK_VideoStatusMonitorTask", "isVideoPlaying =  mVideoInfo " + videoInfo.summary() + " mVideoStatus " + videoStatus );
        if(videoStatus == null){

            return false;

        }
        return true;
    }


    @Override
    public final void run() {
        // Without a player adapter a tick does nothing; the timer keeps running.
        if (playerAdapter == null) {
            Logger2.debug("VZBSDK_VideoStatusMonitorTask", "Monitor task kicked when PlayerAdapter is null");
            return;
        }

        // The work runs on the main thread, not on the Timer's own thread.
        ThreadUtil.MAIN_HANDLER.post(new ActionRunnable(this, 18));

    }


}
