/*
 * Replaces a playing video by stopping it first and starting the new one once the player adapter
 * is reset. For a start video message, when the delegate is ready and the new video differs from
 * its current one, the new video and position are kept as pending and a stop_implicit stop goes to
 * listeners. The same video is ignored. When the delegate is not ready, any pending switch is
 * dropped and the start goes straight to listeners. resetPlayerAdapter then starts the pending
 * video and clears it before forwarding the reset.
 */
package cast.extensions;

import android.content.Context;

import video.VideoInfo;
import messages.Message;
import messages.StartVideoMessage;
import messages.StopMessage;
import wrappers.VideoInfoWrapper;
import logging.Logger2;

public final class VideoSwitchExtension extends ForwardingSyncReceiverClient {
    /**
     * Video waiting to start after the current one stops; null means no switch is in progress.
     */
    public VideoInfo pendingVideo;
    /**
     * Start position for the pending video; it is reset to 0 along with it.
     */
    public long pendingPosition;

    public VideoSwitchExtension(Context context, BaseSyncReceiverClient client) {
        super(context, client);
    }

    @Override
    public final void resetPlayerAdapter(boolean shouldClearVideo) {
        Logger2.debug("VZBSDK_BaseSyncReceiverClient", "Resetting current video player adapter");
        // The pending start is sent before the reset is forwarded, and then cleared so a later
        // reset does not start it again.
        if (this.pendingVideo != null) {
            Logger2.verbose("VZBSDK_BaseSyncReceiverClient", "Switching to next video");
            VideoInfo video = this.pendingVideo;
            // Start the pending video with a copy of its info
            final VideoInfo videoInfo = new VideoInfo();
            videoInfo.guid = video.guid;
            videoInfo.id = video.id;
            videoInfo.title = video.title;
            videoInfo.subtitle = video.subtitle;
            videoInfo.description = video.description;
            videoInfo.isLive = video.isLive;
            videoInfo.contentType = video.contentType;
            videoInfo.imageUrl = video.imageUrl;
            videoInfo.channelId = video.channelId;
            videoInfo.contentUrl = video.contentUrl;
            videoInfo.deepLink = video.deepLink;
            videoInfo.startPosition = video.startPosition;
            videoInfo.duration = video.duration;
            videoInfo.customData = video.customData;
            videoInfo.streamType = video.streamType;
            videoInfo.language = video.language;
            videoInfo.tracks = video.tracks;
            StartVideoMessage startVideoMessage = new StartVideoMessage(this.pendingPosition);
            MessageUtils.fillVideoInfo(startVideoMessage, videoInfo);
            ((BaseSyncReceiverClient) this).notifyListeners(startVideoMessage);
            Logger2.debug("VZBSDK_BaseSyncReceiverClient", "Resetting switch video info");
            this.pendingVideo = null;
            this.pendingPosition = 0;
        }
        super.resetPlayerAdapter(shouldClearVideo);
    }

    @Override
    public final void handleMessage(final Message message) {
        if (message.getClass().equals(StartVideoMessage.class)) {
            ((BaseSyncReceiverClient) this).logSyncMessage(message);
            StartVideoMessage startVideoMessage = (StartVideoMessage) message;
            VideoInfoWrapper videoInfoWrapper = new VideoInfoWrapper(startVideoMessage, 10);
            String valueOf = String.valueOf(videoInfoWrapper);
            long position = startVideoMessage.position;
            Logger2.info("VZBSDK_BaseSyncReceiverClient", "Received START_VIDEO with video info = " + valueOf + " and position = " + position);
            BaseSyncReceiverClient baseSyncReceiverClient = super.delegate;
            if (baseSyncReceiverClient.isReady()) {
                VideoInfo videoInfo = videoInfoWrapper.toVideoInfo();
                // Sameness is decided by VideoInfo.equals; a null current video always counts as a
                // switch.
                if (baseSyncReceiverClient.getVideoInfo() == null || !baseSyncReceiverClient.getVideoInfo().equals(videoInfo)) {
                    // Stop the current video first; the new one starts when the player adapter is reset
                    Logger2.info("VZBSDK_BaseSyncReceiverClient", "Stopping current video before switching to a new one");
                    Logger2.debug("VZBSDK_BaseSyncReceiverClient", "Switching video info to " + videoInfo.title + " with  position " + position);
                    this.pendingVideo = videoInfo;
                    this.pendingPosition = position;
                    StopMessage stopMessage = new StopMessage();
                    stopMessage.name = "stop";
                    stopMessage.value = "stop_implicit";
                    MessageUtils.fillVideoInfo(stopMessage, videoInfo);
                    ((BaseSyncReceiverClient) this).notifyListeners(stopMessage);
                    return;
                }
                Logger2.warn("VZBSDK_BaseSyncReceiverClient", "Ignoring start, same video is already playing");
                return;
            }
            // A start that arrives while the delegate is not ready cancels any switch still
            // waiting, so a later reset will not start the older pending video.
            if (this.pendingVideo != null) {
                Logger2.debug("VZBSDK_BaseSyncReceiverClient", "Resetting switch video info");
                this.pendingVideo = null;
                this.pendingPosition = 0;
            }
            ((BaseSyncReceiverClient) this).notifyListeners(startVideoMessage);
            return;
        }
        super.handleMessage(message);
    }
}
