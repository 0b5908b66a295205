/** Stand-in for the Cast TV framework's MediaManager (not served): holds the load and media command callbacks that the framework calls for a sender's LOAD / PLAY / PAUSE / SEEK / STOP, and the media status set from the last load. */
package com.google.android.gms.cast.tv.media;

import com.google.android.gms.cast.MediaLoadRequestData;

public class MediaManager {
    public MediaLoadCommandCallback loadCallback;
    public MediaCommandCallback commandCallback;
    public MediaLoadRequestData loadedData;
    public int statusBroadcasts;

    public void setMediaLoadCommandCallback(MediaLoadCommandCallback callback) {
        this.loadCallback = callback;
    }

    public void setMediaCommandCallback(MediaCommandCallback callback) {
        this.commandCallback = callback;
    }

    public void setDataFromLoad(MediaLoadRequestData data) {
        this.loadedData = data;
    }

    /**
     * Only counts calls; the Cast framework sends the status to connected senders.
     */
    public void broadcastMediaStatus() {
        statusBroadcasts++;
    }
}
