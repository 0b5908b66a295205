/** Stand-in for Compose's Density (obfuscated as units.Density): display density and font scale. */
package units

class Density(@JvmField val density: Float, @JvmField val fontScale: Float)
