/** Stand-in for the Cast framework's MediaLoadRequestData (not served): a sender's LOAD request, its media and start time in ms. */
package com.google.android.gms.cast;

public class MediaLoadRequestData extends RequestData {
    private MediaInfo mediaInfo;
    private long currentTime;

    public MediaInfo getMediaInfo() { return mediaInfo; }

    public long getCurrentTime() { return currentTime; }

    public static class Builder {
        private final MediaLoadRequestData data = new MediaLoadRequestData();

        public Builder setMediaInfo(MediaInfo info) { data.mediaInfo = info; return this; }

        public Builder setCurrentTime(long time) { data.currentTime = time; return this; }

        public MediaLoadRequestData build() { return data; }
    }
}
