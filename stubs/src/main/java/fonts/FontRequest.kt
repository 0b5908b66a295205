/** Stand-in for Compose's resource font (obfuscated as fonts.FontRequest): the font resource id and its variation settings. */
package fonts

class FontRequest(@JvmField val id: Int, @JvmField val variations: FontVariations)
