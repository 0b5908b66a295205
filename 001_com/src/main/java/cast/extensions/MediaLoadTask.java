/*
 * Converts a Google Cast load request into a StartVideoMessage for the sync client. call() skips
 * with a warning when the client or the request's media info is missing. Otherwise it copies the
 * start time, custom-data guid, title, subtitle, first image, content location, live flag, content
 * type and tracks into the message, and passes it to the client's handleMessage. It then stores
 * the request in the Cast media manager and broadcasts the media status. The request itself is
 * returned as the task's result, even when it was skipped.
 */
package cast.extensions;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.cast.tv.CastReceiverContext;
import com.google.android.gms.cast.tv.media.MediaManager;
import com.google.android.gms.common.images.WebImage;

import wrappers.VideoInfoWrapper;
import messages.StartVideoMessage;
import logging.Logger2;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class MediaLoadTask implements Callable {
    public final AtvMediaLoadCallback callback;
    public final MediaLoadRequestData request;

    public MediaLoadTask(AtvMediaLoadCallback atvMediaLoadCallback, MediaLoadRequestData mediaLoadRequestData) {
        this.callback = atvMediaLoadCallback;
        this.request = mediaLoadRequestData;
    }

    @Override
    public final Object call() {
        AtvSyncClient atvSyncClient = this.callback.client;
        MediaLoadRequestData mediaLoadRequestData = this.request;
        if (atvSyncClient == null) {
            Logger2.warn("VZBSDK_ATVMediaLoadCommandCallback", "Ignoring start, sync client is not set!");
        } else if (mediaLoadRequestData == null || mediaLoadRequestData.getMediaInfo() == null) {
            Logger2.warn("VZBSDK_ATVMediaLoadCommandCallback", "Ignoring start, invalid load request from Google Cast");
        } else {
            MediaInfo mediaInfo = mediaLoadRequestData.getMediaInfo();
            long currentTime = mediaLoadRequestData.getCurrentTime();
            StartVideoMessage startVideoMessage = new StartVideoMessage(currentTime);
            VideoInfoWrapper videoInfoWrapper = new VideoInfoWrapper(startVideoMessage, 10);
            MediaMetadata metadata = mediaInfo.getMetadata();
            // Conversion errors are logged and swallowed, so a partly filled message is still sent
            // and the Cast media status is still updated.
            try {
                if (mediaInfo.getCustomData() != null) {
                    // The guid from custom data fills both guid and videoId.
                    startVideoMessage.guid = mediaInfo.getCustomData().optString("guid");
                    startVideoMessage.videoId = mediaInfo.getCustomData().optString("guid");
                }
                if (metadata != null) {
                    startVideoMessage.title = metadata.getString("com.google.android.gms.cast.metadata.TITLE");
                    startVideoMessage.subtitle = metadata.getString("com.google.android.gms.cast.metadata.SUBTITLE");
                    // Only the first image is used, as its URL string.
                    if (metadata.getImages().size() > 0) {
                        startVideoMessage.imageUrl = ((WebImage) metadata.getImages().get(0)).getUrl().toString();
                    }
                }
                String contentId = mediaInfo.getContentId();
                // A content URL, when present, takes precedence over the content id.
                if (mediaInfo.getContentUrl() != null) {
                    contentId = mediaInfo.getContentUrl();
                }
                startVideoMessage.contentUrl = contentId;
                // Stream type 2 is MediaInfo.STREAM_TYPE_LIVE in the Cast library.
                startVideoMessage.isLive = mediaInfo.getStreamType() == 2;
                startVideoMessage.contentType = mediaInfo.getContentType();
                if (mediaInfo.getCustomData() != null) {
                    // Custom data is applied only after the standard fields have been set.
                    videoInfoWrapper.applyCustomData(mediaInfo.getCustomData());
                }
                ArrayList arrayList = new ArrayList();
                if (mediaInfo.getMediaTracks() != null) {
                    for (MediaTrack track : mediaInfo.getMediaTracks()) {
                        // Each Cast media track is converted through the wrapper; a request with
                        // no tracks leaves the message with an empty list.
                        arrayList.add(VideoInfoWrapper.fromMediaTrack(track));
                    }
                }
                startVideoMessage.tracks = arrayList;
            } catch (Exception e) {
                Logger2.log("VZBSDK_VideoInfoMessageWrapper", "Exception occurred while converting MediaLoadRequest to VideoInfo", 5, e);
            }
            atvSyncClient.handleMessage(startVideoMessage);
            new VideoInfoWrapper(startVideoMessage, 10).toString();
            MediaManager mediaManager = CastReceiverContext.getInstance().getMediaManager();
            // The media manager is given the load data before broadcastMediaStatus, so the
            // broadcast describes the newly loaded media.
            mediaManager.setDataFromLoad(mediaLoadRequestData);
            mediaManager.broadcastMediaStatus();
        }
        return this.request;
    }
}
