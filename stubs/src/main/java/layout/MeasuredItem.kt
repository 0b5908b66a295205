/** Stand-in for Compose UI's Placeable (invented package layout): a measured item to place. */
package layout

open class MeasuredItem(@JvmField val width: Int, @JvmField val height: Int)
