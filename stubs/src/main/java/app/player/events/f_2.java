/** Stand-in for Media3's DecoderCounters (obfuscated as app.player.events.f_2): a renderer's decoder counts (no member is read). */
package app.player.events;

public final class f_2 {
}
