/** Stand-in for a Media3 analytics event (obfuscated as u9.i_2): the first frame rendered to an output. */
package u9;

public final class i_2 {
    public final y2.a_2 eventTime;
    public final long timeMs;
    public final Object output;

    public i_2(y2.a_2 eventTime, long timeMs, Object output) {
        this.eventTime = eventTime;
        this.timeMs = timeMs;
        this.output = output;
    }
}
