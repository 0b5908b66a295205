/** Stand-in for Media3's DecoderReuseEvaluation (obfuscated as app.player.events.g_2): whether a decoder is reused for a new format (no member is read). */
package app.player.events;

public final class g_2 {
}
