/** Stand-in for Compose's IntSize as a plain pair (invented package unit). */
package unit

class IntSizeValue(val width: Int, val height: Int)
