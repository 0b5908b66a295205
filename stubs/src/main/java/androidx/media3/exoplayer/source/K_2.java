/** Stand-in for Media3's MediaSourceEventListener.EventDispatcher (obfuscated as androidx.media3.exoplayer.source.K_2): a, the window index, and b, the media period id, that its events carry. */
package androidx.media3.exoplayer.source;

public final class K_2 {
    public final int a;
    public final MediaSource.MediaPeriodId b;

    public K_2(int a, MediaSource.MediaPeriodId b) {
        this.a = a;
        this.b = b;
    }
}
