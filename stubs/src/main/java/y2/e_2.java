/** Stand-in for a Media3 analytics event (obfuscated as y2.e_2): a decoder released; kind 0 audio, 1 video. */
package y2;

public final class e_2 {
    public final a_2 eventTime;
    public final String name;
    public final int kind;

    public e_2(a_2 eventTime, String name, int kind) {
        this.eventTime = eventTime;
        this.name = name;
        this.kind = kind;
    }
}
