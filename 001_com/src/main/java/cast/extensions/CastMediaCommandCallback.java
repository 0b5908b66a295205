/*
 * Turns Google Cast media commands into sync messages for the AtvSyncClient. Pause, play, seek and
 * stop each build the matching message, fill it from the client's current video info, and pass it
 * to the client's handleMessage. This happens only when both the client and its video info are
 * present; otherwise the command is ignored. Every handler returns an already completed Task with
 * a null result, except track selection, which runs a TrackSelectionTask.
 */
package cast.extensions;

import com.google.android.gms.cast.RequestData;
import com.google.android.gms.cast.TextTrackStyle;
import com.google.android.gms.cast.tv.media.MediaCommandCallback;
import com.google.android.gms.cast.tv.media.SeekRequestData;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import video.VideoInfo;
import messages.PauseMessage;
import messages.PlayMessage;
import messages.SeekMessage;
import messages.StopMessage;

import java.util.List;
import java.util.Objects;

public final class CastMediaCommandCallback extends MediaCommandCallback {
    /**
     * Client that receives the generated messages; when it is null, pause, play, seek and stop do
     * nothing.
     */
    public final AtvSyncClient client;

    public CastMediaCommandCallback(AtvSyncClient atvSyncClient) {
        this.client = atvSyncClient;
    }

    @Override
    public final Task onPause(String str, RequestData requestData) {
        AtvSyncClient atvSyncClient = this.client;
        if (atvSyncClient != null) {
            VideoInfo videoInfo = atvSyncClient.videoInfo;
            if (videoInfo != null) {
                PauseMessage pauseMessage = new PauseMessage();
                pauseMessage.name = "pause";
                MessageUtils.fillVideoInfo(pauseMessage, videoInfo);
                atvSyncClient.handleMessage(pauseMessage);
            }
        }
        // Success is returned even when nothing was dispatched, so a missing client or video never
        // shows up as a failed command.
        return Tasks.forResult((Object) null);
    }

    @Override
    public final Task onPlay(String str, RequestData requestData) {
        AtvSyncClient atvSyncClient = this.client;
        if (atvSyncClient != null) {
            VideoInfo videoInfo = atvSyncClient.videoInfo;
            if (videoInfo != null) {
                PlayMessage playMessage = new PlayMessage();
                playMessage.name = "play";
                MessageUtils.fillVideoInfo(playMessage, videoInfo);
                atvSyncClient.handleMessage(playMessage);
            }
        }
        return Tasks.forResult((Object) null);
    }

    @Override
    public final Task onSeek(String str, SeekRequestData seekRequestData) {
        seekRequestData.getCurrentTime();
        seekRequestData.getResumeState();
        AtvSyncClient atvSyncClient = this.client;
        if (!(atvSyncClient == null || atvSyncClient.videoInfo == null)) {
            // A missing seek time becomes position 0. For example, a currentTime of 42000 gives
            // position 42000 and value "42000", so the position travels both as a number and as
            // its decimal string.
            long currentTime = seekRequestData.getCurrentTime() != null ? seekRequestData.getCurrentTime().longValue() : 0;
            VideoInfo videoInfo = atvSyncClient.videoInfo;
            SeekMessage seekMessage = new SeekMessage();
            seekMessage.name = "seek";
            seekMessage.position = currentTime;
            seekMessage.value = String.valueOf(currentTime);
            MessageUtils.fillVideoInfo(seekMessage, videoInfo);
            atvSyncClient.handleMessage(seekMessage);
        }
        return Tasks.forResult((Object) null);
    }

    @Override
    public final Task onSelectTracksByType(String str, int trackType, List list) {
        Objects.toString(list);
        // Track selection is the only command answered asynchronously; its Task completes with
        // whatever TrackSelectionTask returns.
        return Tasks.call(new TrackSelectionTask(this, trackType, list));
    }

    @Override
    public final Task onSetTextTrackStyle(String str, TextTrackStyle textTrackStyle) {
        Objects.toString(textTrackStyle);
        // The text track style is accepted but not applied; the Task simply completes.
        return Tasks.forResult((Object) null);
    }

    @Override
    public final Task onStop(String str, RequestData requestData) {
        Objects.toString(requestData.getCustomData());
        AtvSyncClient atvSyncClient = this.client;
        if (atvSyncClient != null) {
            VideoInfo videoInfo = atvSyncClient.videoInfo;
            if (videoInfo != null) {
                StopMessage stopMessage = new StopMessage();
                stopMessage.name = "stop";
                // stop_by_user marks a stop that came from the Cast controls, as opposed to the
                // stop_implicit that VideoSwitchExtension sends when it replaces a video.
                stopMessage.value = "stop_by_user";
                MessageUtils.fillVideoInfo(stopMessage, videoInfo);
                atvSyncClient.handleMessage(stopMessage);
            }
        }
        return Tasks.forResult((Object) null);
    }
}
