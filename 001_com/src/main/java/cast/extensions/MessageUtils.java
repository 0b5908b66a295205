/*
 * Assigns each field directly, so customData and tracks are shared, not copied. videoId falls back
 * to guid when id is null: id null and guid g1 gives videoId g1.
 */
package cast.extensions;

import messages.VideoMessage;
import video.VideoInfo;

/**
 * Copies a video's info into a message about it.
 */
public final class MessageUtils {
    public static void fillVideoInfo(VideoMessage message, VideoInfo info) {
        message.guid = info.guid;
        message.videoId = info.id != null ? info.id : info.guid;
        message.title = info.title;
        message.subtitle = info.subtitle;
        message.description = info.description;
        message.imageUrl = info.imageUrl;
        message.contentUrl = info.contentUrl;
        message.contentType = info.contentType;
        message.isLive = info.isLive;
        message.customData = info.customData;
        message.tracks = info.tracks;
    }
}
