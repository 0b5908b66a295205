/** Stand-in for Media3's AudioRendererEventListener (obfuscated as z2.k_2): the audio renderer's and audio sink's events, as the player's listener receives them. */
package z2;

public interface k_2 {
    void b(app.player.events.f_2 stats);
    void c(String name);
    void g(l_2 config);
    void h(Exception error);
    void j(androidx.media3.common.o_2 format, app.player.events.g_2 evaluation);
    void k(long position);
    void m(Exception error);
    void n(l_2 config);
    void o(app.player.events.f_2 stats);
    void q(int count, long duration, long elapsed);
    void s(long timestamp, long elapsed, String name);
    void onAudioSessionIdChanged(int audioSessionId);
    void onSkipSilenceEnabledChanged(boolean enabled);
}
