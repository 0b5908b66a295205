/** Stand-in for a Media3 analytics event (obfuscated as y2.i_2): an audio underrun: buffer size, buffer duration and time since the last feed. */
package y2;

public final class i_2 {
    public final a_2 eventTime;
    public final int count;
    public final long duration;
    public final long elapsed;
    public final int kind;

    public i_2(a_2 eventTime, int count, long duration, long elapsed, int kind) {
        this.eventTime = eventTime;
        this.count = count;
        this.duration = duration;
        this.elapsed = elapsed;
        this.kind = kind;
    }
}
