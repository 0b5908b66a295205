/** Stand-in for Media3's MediaSource.MediaPeriodId (obfuscated as androidx.media3.exoplayer.source.D): the media period an event is about (no member is read). */
package androidx.media3.exoplayer.source;

public final class D {
}
