/*
 * Builds a set_active_tracks message for the client's current video and passes it to the client.
 * call always returns null, so only that side effect matters.
 */
package cast.extensions;

import messages.SetActiveTracksMessage;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * A sender's track selection of one type becomes SET_ACTIVE_TRACKS for the client's current video;
 * each selected track id goes into the message's track JSON.
 */
public final class TrackSelectionTask implements Callable {
    public final CastMediaCommandCallback callback;
    public final int trackType;
    public final List trackIds;

    public TrackSelectionTask(CastMediaCommandCallback callback, int trackType, List trackIds) {
        this.callback = callback;
        this.trackType = trackType;
        this.trackIds = trackIds;
    }

    @Override
    public Object call() throws Exception {
        AtvSyncClient client = callback.client;
        // Without a client or a current video there is nothing to address, so the selection is
        // dropped silently.
        if (client == null || client.videoInfo == null) {
            return null;
        }
        SetActiveTracksMessage message = new SetActiveTracksMessage();
        message.name = "set_active_tracks";
        message.trackType = trackType;
        JSONArray tracks = new JSONArray();
        // A null list sends an empty tracks array rather than skipping the message.
        if (trackIds != null) {
            for (Object id : trackIds) {
                // Each id goes through String.valueOf, so 3 and "3" both give
                // {"screenTrackId":"3"}.
                tracks.put(new JSONObject().put("screenTrackId", String.valueOf(id)));
            }
        }
        message.tracks = tracks;
        MessageUtils.fillVideoInfo(message, client.videoInfo);
        client.handleMessage(message);
        return null;
    }
}
