/** Stand-in for Media3's VideoRendererEventListener (obfuscated as Q2.H_2): the video renderer's events, as the player's listener receives them. */
package Q2;

public interface H_2 {
    void K(Exception error);
    void L(long timeMs, Object output);
    void N(long timestamp, long elapsed, String name);
    void e(String name);
    void f(app.player.events.f_2 stats);
    void i(int count, long offset);
    void l(androidx.media3.common.o_2 format, app.player.events.g_2 evaluation);
    void p(app.player.events.f_2 stats);
    void r(int count, long elapsed);
    void onVideoSizeChanged(androidx.media3.common.p0_2 videoSize);
}
