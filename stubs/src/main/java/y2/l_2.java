/** Stand-in for a Media3 analytics event (obfuscated as y2.l_2): frames dropped (count and elapsed time) or a video frame processing offset (offset, count, kind 1). */
package y2;

public final class l_2 {
    public final a_2 eventTime;
    public final long value;
    public final int count;
    public final int kind;

    public l_2(a_2 eventTime, long offset, int count, int kind) {
        this.eventTime = eventTime;
        this.value = offset;
        this.count = count;
        this.kind = kind;
    }

    public l_2(a_2 eventTime, int count, long elapsed) {
        this(eventTime, elapsed, count, 0);
    }
}
