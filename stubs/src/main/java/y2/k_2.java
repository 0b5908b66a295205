/** Stand-in for a Media3 analytics event (obfuscated as y2.k_2): a decoder initialized; kind 0 audio, 1 video. */
package y2;

public final class k_2 {
    public final a_2 eventTime;
    public final String name;
    public final long elapsed;
    public final long timestamp;
    public final int kind;

    public k_2(a_2 eventTime, String name, long elapsed, long timestamp, int kind) {
        this.eventTime = eventTime;
        this.name = name;
        this.elapsed = elapsed;
        this.timestamp = timestamp;
        this.kind = kind;
    }
}
