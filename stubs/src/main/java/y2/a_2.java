/** Stand-in for Media3's AnalyticsListener.EventTime (obfuscated as y2.a_2): when an event happened, and the media period it is about. */
package y2;

public final class a_2 {
    public final long realtimeMs;
    public final androidx.media3.exoplayer.source.D mediaPeriodId;

    public a_2(long realtimeMs, androidx.media3.exoplayer.source.D mediaPeriodId) {
        this.realtimeMs = realtimeMs;
        this.mediaPeriodId = mediaPeriodId;
    }
}
