/*
 * Mutable public-field model whose identity rests only on guid: equals and hashCode ignore every
 * other field, and toString reuses summary.
 */
package video;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The video a sender asked for (or the receiver plays): ids, texts, stream and its tracks
 * (VideoSegment). Two infos are the same video when their guids match.
 */
public final class VideoInfo {
    public String guid;
    public String luid;
    public String id;
    public String contentId;
    public String title;
    public String subtitle;
    public String description;
    public boolean isLive;
    public String contentType;
    public String imageUrl;
    public String channelId;
    public String contentUrl;
    public String deepLink;
    public long startPosition;
    public long duration = -1;
    public JSONObject customData;
    public int streamType;
    public String language;
    /**
     * A raw list, so it holds whatever the reader puts in; VideoInfoWrapper assigns a message's
     * tracks list to it directly.
     */
    public ArrayList tracks = new ArrayList();
    /** Whether the status monitor checks statuses strictly. */
    public boolean strictMode;

    public String summary() {
        return "[guid=" + guid + ", title=" + title + ", live=" + isLive + "]";
    }

    @Override
    public boolean equals(Object other) {
        // With a null guid this returns false for any argument; otherwise two infos match on guid
        // alone, whatever their titles or streams.
        return other instanceof VideoInfo && guid != null && guid.equals(((VideoInfo) other).guid);
    }

    @Override
    public int hashCode() {
        return guid == null ? 0 : guid.hashCode();
    }

    @Override
    public String toString() {
        return "VideoInfo" + summary();
    }
}
