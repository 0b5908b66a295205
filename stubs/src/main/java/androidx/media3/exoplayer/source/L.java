/** Stand-in for Media3's MediaSourceEventListener (obfuscated as androidx.media3.exoplayer.source.L): d, a media-load event of one window and period. */
package androidx.media3.exoplayer.source;

public interface L {
    void d(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, z_2 mediaLoadData);
}
