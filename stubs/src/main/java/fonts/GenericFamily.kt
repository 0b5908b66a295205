/** Stand-in for Compose's GenericFontFamily as the typeface provider reads it (invented name fonts.GenericFamily). */
package fonts

class GenericFamily(@JvmField val name: String)
