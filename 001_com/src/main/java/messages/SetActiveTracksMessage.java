/*
 * Video message adding a track type and the chosen tracks; they default to 0 and null.
 */
package messages;

import org.json.JSONArray;

/**
 * The sender selects tracks of one type (1 text, 2 audio, 3 video); tracks holds their JSON.
 */
public final class SetActiveTracksMessage extends VideoMessage {
    public int trackType;
    public JSONArray tracks;
}
