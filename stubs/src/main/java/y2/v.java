/** Stand-in for Media3's DefaultAnalyticsCollector (obfuscated as y2.v): d.e the reading media period; r() and n(period) make an event's time, s(time, id, event) records the event's time under its id and sends the event to its listeners. */
package y2;

public class v {
    public final Periods d = new Periods();
    public final java.util.Map<Integer, a_2> eventTimes = new java.util.HashMap<>();
    public final r2.p_2 listeners = new r2.p_2();

    /** Media3's MediaPeriodQueueTracker: e the reading period. */
    public static final class Periods {
        public Object e;
    }

    /**
     * Reads SystemClock directly; Media3's collector reads its injected Clock, which tests can
     * replace.
     */
    public a_2 r() {
        return new a_2(android.os.SystemClock.elapsedRealtime(), (androidx.media3.exoplayer.source.D) d.e);
    }

    public a_2 n(androidx.media3.exoplayer.source.D mediaPeriodId) {
        return new a_2(android.os.SystemClock.elapsedRealtime(), mediaPeriodId);
    }

    public void s(a_2 eventTime, int eventFlag, Object event) {
        eventTimes.put(eventFlag, eventTime);
        listeners.e(eventFlag, event);
    }
}
