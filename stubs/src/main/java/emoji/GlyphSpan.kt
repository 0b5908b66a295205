/** Stand-in for emoji2's EmojiSpan (invented name emoji.GlyphSpan): a span that marks one emoji. */
package emoji

open class GlyphSpan
