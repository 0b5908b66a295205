/** Stand-in for Media3's Format (obfuscated as androidx.media3.common.o_2): a track's format (no member is read). */
package androidx.media3.common;

public final class o_2 {
}
