/*
 * Adds a fixed 500 to totalAdPlayTime on each timer tick that passes its test, so the total counts
 * ticks rather than measured time. It equals milliseconds only when the task is scheduled every
 * 500 ms.
 */
package cast.extensions;

import java.util.TimerTask;

import video.VideoInfo;
import video.VideoStatus;

/**
 * The per-video metrics timer (every 500 ms): adds the time the video spent in an ad (state of
 * the latest status while an ad status came in) to the totals the ad-view event reports.
 */
public final class MetricsMonitorTask extends TimerTask {
    public final VideoInfo videoInfo;
    public final VideoSyncReceiverClient client;
    /**
     * Volatile so a status written on another thread is seen by the timer thread.
     */
    public volatile VideoStatus videoStatus;
    public long totalAdPlayTime;
    public long totalRequestTime;
    public long totalResponseTime;

    public MetricsMonitorTask(VideoInfo videoInfo, VideoSyncReceiverClient client) {
        this.videoInfo = videoInfo;
        this.client = client;
    }

    @Override
    public void run() {
        // Playing (5) after an ad was reported counts as ad play time.
        if (client.adReported && videoStatus != null && videoStatus.state == 5) {
            totalAdPlayTime += 500;
        }
    }
}
