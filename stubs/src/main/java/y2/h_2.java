/** Stand-in for a Media3 analytics event (obfuscated as y2.h_2): an error event; kind 0 video codec, 2 audio codec, 3 audio sink error. */
package y2;

public final class h_2 {
    public final a_2 eventTime;
    public final Exception error;
    public final int kind;

    public h_2(a_2 eventTime, Exception error, int kind) {
        this.eventTime = eventTime;
        this.error = error;
        this.kind = kind;
    }
}
