/** Stand-in for a Media3 analytics event (obfuscated as y2.u_2): an audio track initialized (kind 0) or released (kind 1). */
package y2;

public final class u_2 {
    public final a_2 eventTime;
    public final z2.l_2 config;
    public final int kind;

    public u_2(a_2 eventTime, z2.l_2 config, int kind) {
        this.eventTime = eventTime;
        this.config = config;
        this.kind = kind;
    }
}
