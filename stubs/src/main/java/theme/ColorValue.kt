/** Stand-in for a themed colour value (invented package theme): a packed Compose colour, 16 when unspecified. */
package theme

class ColorValue(@JvmField val value: Long)
