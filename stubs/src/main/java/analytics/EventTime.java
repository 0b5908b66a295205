/** Stand-in for Media3's AnalyticsListener.EventTime (invented name analytics.EventTime): when, in playback, an analytics event happened. */
package analytics;

public final class EventTime {
    public final long realtimeMs;
    public final long currentPlaybackPositionMs;

    public EventTime(long realtimeMs, long currentPlaybackPositionMs) {
        this.realtimeMs = realtimeMs;
        this.currentPlaybackPositionMs = currentPlaybackPositionMs;
    }
}
