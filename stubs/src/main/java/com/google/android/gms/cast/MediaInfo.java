/** Stand-in for the Cast framework's MediaInfo (not served): the media of a LOAD request (content id and URL, stream and content type, metadata, custom data, tracks), built as the framework's Builder builds it. */
package com.google.android.gms.cast;

import org.json.JSONObject;

import java.util.List;

/**
 * Unlike the Cast framework's MediaInfo, which is parcelable and also carries a stream duration, a
 * text track style and more, this one holds only the seven fields below.
 */
public class MediaInfo {
    private final String contentId;
    private String contentUrl;
    private int streamType = 1;
    private String contentType;
    private MediaMetadata metadata;
    private JSONObject customData;
    private List<MediaTrack> mediaTracks;

    private MediaInfo(String contentId) { this.contentId = contentId; }

    public String getContentId() { return contentId; }

    public String getContentUrl() { return contentUrl; }

    public int getStreamType() { return streamType; }

    public String getContentType() { return contentType; }

    public MediaMetadata getMetadata() { return metadata; }

    public JSONObject getCustomData() { return customData; }

    public List<MediaTrack> getMediaTracks() { return mediaTracks; }

    public static class Builder {
        private final MediaInfo info;

        public Builder(String contentId) { info = new MediaInfo(contentId); }

        public Builder setContentUrl(String url) { info.contentUrl = url; return this; }

        public Builder setStreamType(int type) { info.streamType = type; return this; }

        public Builder setContentType(String type) { info.contentType = type; return this; }

        public Builder setMetadata(MediaMetadata metadata) { info.metadata = metadata; return this; }

        public Builder setCustomData(JSONObject data) { info.customData = data; return this; }

        public Builder setMediaTracks(List<MediaTrack> tracks) { info.mediaTracks = tracks; return this; }

        public MediaInfo build() { return info; }
    }
}
