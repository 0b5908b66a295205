/*
 * Turns a wrapped VideoMessage into a VideoInfo and converts Cast tracks and JSON track arrays;
 * applyCustomData and toVideoInfo cast value unchecked and throw ClassCastException for a
 * non-message value, so toString calls toVideoInfo only when kind is 10.
 */
package wrappers;

import com.google.android.gms.cast.MediaTrack;

import messages.StartVideoMessage;
import messages.TrackInfo;
import messages.VideoMessage;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import video.VideoInfo;
import video.VideoSegment;

/**
 * Wraps a value by kind: 9 a connect callback, 10 a message about a video (START_VIDEO, PLAY ...),
 * which it reads into a VideoInfo (its custom data may add luid, channelId and deepLink).
 */
public final class VideoInfoWrapper {
    public final Object value;
    public final int kind;

    public VideoInfoWrapper(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    /**
     * Overwrites the message's custom data; call it before toVideoInfo, which reads luid,
     * channelId and deepLink from whatever is set then.
     */
    public void applyCustomData(JSONObject customData) {
        ((VideoMessage) value).customData = customData;
    }

    public VideoInfo toVideoInfo() {
        VideoMessage message = (VideoMessage) value;
        VideoInfo info = new VideoInfo();
        info.guid = message.guid;
        info.id = message.videoId;
        info.title = message.title;
        info.subtitle = message.subtitle;
        info.description = message.description;
        info.imageUrl = message.imageUrl;
        info.contentUrl = message.contentUrl;
        info.contentType = message.contentType;
        info.isLive = message.isLive;
        // Only a StartVideoMessage carries a start position; other messages leave it at 0.
        if (message instanceof StartVideoMessage) {
            info.startPosition = ((StartVideoMessage) message).position;
        }
        // The same list object is assigned, not copied, so changes through either side show in
        // both.
        info.tracks = message.tracks;
        info.customData = message.customData;
        if (message.customData != null) {
            // The null fallback makes an absent key give null.
            info.luid = message.customData.optString("luid", null);
            info.channelId = message.customData.optString("channelId", null);
            info.deepLink = message.customData.optString("deepLink", null);
        }
        return info;
    }

    public static VideoSegment fromMediaTrack(MediaTrack track) {
        // Prefers the track name and falls back to its language; the numeric id becomes text.
        return new VideoSegment(String.valueOf(track.getId()), track.getName() != null ? track.getName() : track.getLanguage());
    }

    public static List<TrackInfo> toTrackInfoList(JSONArray json) {
        List<TrackInfo> tracks = new ArrayList<>();
        for (int i = 0; i < json.length(); i++) {
            JSONObject track = json.optJSONObject(i);
            if (track != null) {
                // Entries that are not JSON objects are skipped; a missing screenTrackId gives an
                // empty string and a missing languageCode gives null.
                tracks.add(new TrackInfo(track.optString("screenTrackId"), track.optString("languageCode", null)));
            }
        }
        return tracks;
    }

    @Override
    public String toString() {
        return kind == 10 ? toVideoInfo().summary() : String.valueOf(value);
    }
}
