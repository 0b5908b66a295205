/** Stand-in for Compose's GenericFontFamily (invented name text.GenericFontFamily): a named platform family. */
package text

class GenericFontFamily(@JvmField val name: String)
