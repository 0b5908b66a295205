/*
 * Base of the video commands. Every field starts as null, false or empty, and tracks is a raw list
 * created eagerly, so entries can be added without a null check.
 */
package messages;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A message about one video, carrying the video's info (filled by MessageUtils.fillVideoInfo).
 */
public class VideoMessage extends Message {
    public String guid;
    public String videoId;
    public String title;
    public String subtitle;
    public String description;
    public String imageUrl;
    public String contentUrl;
    public String contentType;
    public boolean isLive;
    public JSONObject customData;
    public ArrayList tracks = new ArrayList();
}
