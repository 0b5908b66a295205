/** Stand-in for Compose's FontVariation.Settings (obfuscated as fonts.FontVariations): the variation axes, each a tag and a value. */
package fonts

class FontVariations(@JvmField val axes: List<Axis>) {
    class Axis(@JvmField val tag: String, @JvmField val value: Float)
}
