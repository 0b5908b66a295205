/** Stand-in for Media3's AudioSink.AudioTrackConfig (obfuscated as z2.l_2): the audio track's settings (no member is read). */
package z2;

public final class l_2 {
}
