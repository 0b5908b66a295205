/** Stand-in for a Media3 analytics event (obfuscated as y2.p_2): a renderer enabled or disabled with its decoder counts; kind 0 audio disabled, 1 video enabled, 2 video disabled, 3 audio enabled. */
package y2;

public final class p_2 {
    public final a_2 eventTime;
    public final app.player.events.f_2 stats;
    public final int kind;

    public p_2(a_2 eventTime, app.player.events.f_2 stats, int kind) {
        this.eventTime = eventTime;
        this.stats = stats;
        this.kind = kind;
    }
}
