/** Stand-in for Media3's MediaLoadData (obfuscated as androidx.media3.exoplayer.source.z_2): the data a media-load event is about (no member is read). */
package androidx.media3.exoplayer.source;

public final class z_2 {
}
