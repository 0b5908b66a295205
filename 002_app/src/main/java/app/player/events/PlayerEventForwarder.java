/*
 * Relays callbacks from the four lettered listener interfaces and from SurfaceHolder and
 * TextureView to a single Player. Most methods take an event time from player.s, through r() or
 * through n() applied to its d.e field, and pass that time, a numeric code and a payload object to
 * s.s; no two methods share a code. Callbacks that change player state write a Player field (g0,
 * t0, n0, s0 or i0) before notifying player.m with an event number, so listeners that read the
 * player see the new value. Surface callbacks become q1 and j1 calls, with a size of 0 by 0 when a
 * surface goes away.
 */
package app.player.events;

import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;

public final class PlayerEventForwarder implements Q2.H_2, z2.k_2, N2.g_2, J2.b_2, SurfaceHolder.Callback, TextureView.SurfaceTextureListener {
    /**
     * The Player every callback reads from and writes to; it is final, so a forwarder serves one
     * player for its whole life.
     */
    public final Player player;

    public PlayerEventForwarder(Player player) {
        this.player = player;
    }

    @Override
    public final void K(Exception error) {
        // K, m and h all wrap an Exception in y2.h_2 but pass it different last arguments (0, 2
        // and 3), so their payloads differ as well as their codes.
        y2.v analytics = this.player.s;
        y2.a_2 eventTime = analytics.r();
        analytics.s(eventTime, 1030, new y2.h_2(eventTime, error, 0));
    }

    @Override
    public final void L(long timeMs, Object output) {
        Player player = this.player;
        y2.v analytics = player.s;
        y2.a_2 eventTime = analytics.r();
        // The payload carries both the time and the output object; s.s is reached for every
        // output, not only for the current one.
        analytics.s(eventTime, 26, new u9.i_2(eventTime, timeMs, output));
        // Listeners are only told when the output is the player's current one.
        if (player.h0 == output) {
            v2.i_2 event = new v2.i_2(6);
            player.m.e(26, event);
        }
    }

    @Override
    public final void N(long timestamp, long elapsed, String name) {
        y2.v analytics = this.player.s;
        y2.a_2 eventTime = analytics.r();
        // The three parameters reach y2.k_2 in reverse order, name first; s does the same but
        // passes 1 where N passes 0.
        analytics.s(eventTime, 1016, new y2.k_2(eventTime, name, elapsed, timestamp, 1));
    }

    @Override
    public final void b(f_2 stats) {
        y2.v analytics = this.player.s;
        // The event time comes from n() on d.e rather than from r(), as in i, p and r; f and o
        // pass the same stats type but use r().
        y2.a_2 eventTime = analytics.n((androidx.media3.exoplayer.source.D) analytics.d.e);
        analytics.s(eventTime, 1013, new y2.p_2(eventTime, stats, 0));
    }

    @Override
    public final void c(String name) {
        y2.v analytics = this.player.s;
        y2.a_2 eventTime = analytics.r();
        analytics.s(eventTime, 1012, new y2.e_2(eventTime, name, 0));
    }

    @Override
    public final void d(H9.j0_2 items) {
        // Items go to player.m under event 27, the number onCues also uses; the a_2 wrappers
        // differ only by their second argument, 25 here and 22 there.
        this.player.m.e(27,
                new androidx.credentials.playservices.controllers.identitycredentials.getdigitalcredential.a_2(items, 25));
    }

    @Override
    public final void e(String name) {
        y2.v analytics = this.player.s;
        y2.a_2 eventTime = analytics.r();
        analytics.s(eventTime, 1019, new y2.e_2(eventTime, name, 1));
    }

    @Override
    public final void f(f_2 stats) {
        Player player = this.player;
        // getClass here reads nothing; analytics comes from player.s exactly as in the methods
        // without it.
        player.getClass();
        y2.v analytics = player.s;
        y2.a_2 eventTime = analytics.r();
        analytics.s(eventTime, 1015, new y2.p_2(eventTime, stats, 1));
    }

    @Override
    public final void g(z2.l_2 config) {
        y2.v analytics = this.player.s;
        y2.a_2 eventTime = analytics.r();
        analytics.s(eventTime, 1031, new y2.u_2(eventTime, config, 0));
    }

    @Override
    public final void h(Exception error) {
        y2.v analytics = this.player.s;
        y2.a_2 eventTime = analytics.r();
        analytics.s(eventTime, 1014, new y2.h_2(eventTime, error, 3));
    }

    @Override
    public final void i(int count, long offset) {
        y2.v analytics = this.player.s;
        y2.a_2 eventTime = analytics.n((androidx.media3.exoplayer.source.D) analytics.d.e);
        // count and offset are swapped when passed to y2.l_2; r builds the same type with a
        // three-argument constructor instead.
        analytics.s(eventTime, 1021, new y2.l_2(eventTime, offset, count, 1));
    }

    @Override
    public final void j(androidx.media3.common.o_2 format, g_2 evaluation) {
        Player player = this.player;
        player.getClass();
        y2.v analytics = player.s;
        y2.a_2 eventTime = analytics.r();
        analytics.s(eventTime, 1009, new y2.s_2(eventTime, format, evaluation, 1));
    }

    @Override
    public final void k(long position) {
        y2.v analytics = this.player.s;
        y2.a_2 eventTime = analytics.r();
        analytics.s(eventTime, 1010, new v9.e_2(eventTime, position));
    }

    @Override
    public final void l(androidx.media3.common.o_2 format, g_2 evaluation) {
        Player player = this.player;
        player.getClass();
        y2.v analytics = player.s;
        y2.a_2 eventTime = analytics.r();
        analytics.s(eventTime, 1017, new y2.s_2(eventTime, format, evaluation, 0));
    }

    @Override
    public final void m(Exception error) {
        y2.v analytics = this.player.s;
        y2.a_2 eventTime = analytics.r();
        analytics.s(eventTime, 1029, new y2.h_2(eventTime, error, 2));
    }

    @Override
    public final void n(z2.l_2 config) {
        y2.v analytics = this.player.s;
        y2.a_2 eventTime = analytics.r();
        analytics.s(eventTime, 1032, new y2.u_2(eventTime, config, 1));
    }

    @Override
    public final void o(f_2 stats) {
        Player player = this.player;
        player.getClass();
        y2.v analytics = player.s;
        y2.a_2 eventTime = analytics.r();
        analytics.s(eventTime, 1007, new y2.p_2(eventTime, stats, 3));
    }

    @Override
    public final void onAudioSessionIdChanged(int audioSessionId) {
        screens.ScreenCallback listeners = this.player.W;
        // The event ignores its input and always yields the new session id.
        com.valsafen.android.internal.cache.model.collection.q_2 event = value -> audioSessionId;
        listeners.getClass();
        // Must be called on the thread of the listeners' looper.
        r2.d_2.g(Looper.myLooper() == ((util.LooperHandler) listeners.handler).handler.getLooper());
        // pendingUpdates is raised before the background task is submitted; the task receives both
        // the listeners and the event.
        listeners.pendingUpdates++;
        listeners.runInBackground(new androidx.credentials.playservices.controllers.identityauth.getsigninintent.c_2(21, listeners, event));
        Integer previous = (Integer) listeners.foregroundValue;
        // The foreground value is then set straight to the new id, after the background work has
        // been handed off.
        listeners.updateInForeground(audioSessionId);
    }

    @Override
    public final void onCues(q2.c_2 cues) {
        Player player = this.player;
        player.getClass();
        androidx.credentials.playservices.controllers.identitycredentials.getdigitalcredential.a_2 event = new androidx.credentials.playservices.controllers.identitycredentials.getdigitalcredential.a_2(cues,
                22);
        player.m.e(27, event);
    }

    @Override
    public final void onMetadata(androidx.media3.common.I_2 metadata) {
        Player player = this.player;
        // Merge every metadata entry into a copy of the current media metadata.
        androidx.media3.common.MediaMetadata.Builder builder = player.t0.a();
        for (int index = 0; index < metadata.a.length; index++) {
            metadata.a[index].populateMediaMetadata(builder);
        }
        player.t0 = new androidx.media3.common.G_2(builder);
        // Listeners are compared against O0(), not t0, so event 14 depends only on a change in
        // that result.
        androidx.media3.common.G_2 mediaMetadata = player.O0();
        boolean unchanged = mediaMetadata.equals(player.g0);
        r2.p_2 listeners = player.m;
        // When O0() equals the cached g0, event 14 is skipped, but event 28 with the raw metadata
        // is still sent.
        if (!unchanged) {
            player.g0 = mediaMetadata;
            listeners.c(14, new androidx.credentials.playservices.controllers.identitycredentials.getdigitalcredential.a_2(this,
                    23));
        }
        listeners.c(28, new androidx.credentials.playservices.controllers.identitycredentials.getdigitalcredential.a_2(metadata, 24));
        // Both events go through c and are followed by one b call, while the other callbacks use a
        // single e call.
        listeners.b();
    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean enabled) {
        Player player = this.player;
        // A repeated value returns early, so event 23 is sent only when the flag actually changes,
        // and n0 is written before the event goes out.
        if (player.n0 == enabled) {
            return;
        }
        player.n0 = enabled;
        y_2 event = new y_2(enabled);
        player.m.e(23, event);
    }

    @Override
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        // Only the size is used; the holder and the pixel format are ignored.
        this.player.j1(width, height);
    }

    @Override
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
        Player player = this.player;
        // Nothing is set up here; the size reaches the player through surfaceChanged, which
        // Android calls after creation.
        player.getClass();
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        Player player = this.player;
        player.getClass();
        // Only a 0 by 0 size is reported; unlike onSurfaceTextureDestroyed, no q1(null) call is
        // made.
        player.j1(0, 0);
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        Player player = this.player;
        player.getClass();
        // A new Surface wraps each texture, and it is handed to q1 and stored in i0 before the
        // size is reported.
        Surface surface = new Surface(surfaceTexture);
        player.q1(surface);
        player.i0 = surface;
        player.j1(width, height);
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        Player player = this.player;
        player.q1(null);
        player.j1(0, 0);
        // Returning true tells TextureView to release the SurfaceTexture itself once this method
        // returns.
        return true;
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        this.player.j1(width, height);
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    @Override
    public final void onVideoSizeChanged(androidx.media3.common.p0_2 videoSize) {
        Player player = this.player;
        // s0 is written before event 25 so that listeners reading the player see the new size.
        player.s0 = videoSize;
        androidx.credentials.playservices.controllers.identitycredentials.getdigitalcredential.a_2 event = new androidx.credentials.playservices.controllers.identitycredentials.getdigitalcredential.a_2(videoSize,
                26);
        player.m.e(25, event);
    }

    @Override
    public final void p(f_2 stats) {
        y2.v analytics = this.player.s;
        y2.a_2 eventTime = analytics.n((androidx.media3.exoplayer.source.D) analytics.d.e);
        analytics.s(eventTime, 1020, new y2.p_2(eventTime, stats, 2));
    }

    @Override
    public final void q(int count, long duration, long elapsed) {
        y2.v analytics = this.player.s;
        y2.a_2 eventTime = analytics.r();
        analytics.s(eventTime, 1011, new y2.i_2(eventTime, count, duration, elapsed, 0));
    }

    @Override
    public final void r(int count, long elapsed) {
        y2.v analytics = this.player.s;
        y2.a_2 eventTime = analytics.n((androidx.media3.exoplayer.source.D) analytics.d.e);
        analytics.s(eventTime, 1018, new y2.l_2(eventTime, count, elapsed));
    }

    @Override
    public final void s(long timestamp, long elapsed, String name) {
        y2.v analytics = this.player.s;
        y2.a_2 eventTime = analytics.r();
        analytics.s(eventTime, 1008, new y2.k_2(eventTime, name, elapsed, timestamp, 0));
    }
}
