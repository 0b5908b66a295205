/** Stand-in for Media3's ExoPlayerImpl (invented name app.player.events.Player) as analytics listeners receive it and its component listener (PlayerEventForwarder) updates it: s the analytics collector, m the listener set, W the audio session id's state, t0/g0 the merged and the sent media metadata, s0 the video size, h0 the video output and i0 the surface the player owns; j1 takes a new surface size, q1 a new video output, O0 gives the media metadata to send. */
package app.player.events;

public class Player {
    public y2.v s = new y2.v();
    public r2.p_2 m = new r2.p_2();
    public screens.ScreenCallback W;
    public androidx.media3.common.G_2 t0 = new androidx.media3.common.G_2(new androidx.media3.common.MediaMetadata.Builder());
    public androidx.media3.common.G_2 g0 = t0;
    public boolean n0;
    public androidx.media3.common.p0_2 s0;
    public Object h0;
    public android.view.Surface i0;
    public int surfaceWidth;
    public int surfaceHeight;

    /** A new surface size: listeners hear event 24 when it changed. */
    public void j1(int width, int height) {
        if (width == surfaceWidth && height == surfaceHeight) return;
        surfaceWidth = width;
        surfaceHeight = height;
        m.e(24, new int[] {width, height});
    }

    public void q1(Object videoOutput) { h0 = videoOutput; }

    public androidx.media3.common.G_2 O0() { return t0; }
}
