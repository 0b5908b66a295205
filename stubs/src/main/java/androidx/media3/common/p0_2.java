/** Stand-in for Media3's VideoSize (obfuscated as androidx.media3.common.p0_2): the video's size (no member is read). */
package androidx.media3.common;

public final class p0_2 {
}
