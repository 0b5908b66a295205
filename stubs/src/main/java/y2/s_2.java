/** Stand-in for a Media3 analytics event (obfuscated as y2.s_2): an input format changed; kind 0 video, 1 audio. */
package y2;

public final class s_2 {
    public final a_2 eventTime;
    public final androidx.media3.common.o_2 format;
    public final app.player.events.g_2 evaluation;
    public final int kind;

    public s_2(a_2 eventTime, androidx.media3.common.o_2 format, app.player.events.g_2 evaluation, int kind) {
        this.eventTime = eventTime;
        this.format = format;
        this.evaluation = evaluation;
        this.kind = kind;
    }
}
