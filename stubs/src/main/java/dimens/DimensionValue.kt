/** Stand-in for a Compose Dp default (invented package dimens): a dimension in dp. */
package dimens

class DimensionValue(@JvmField val value: Int)
