/** Stand-in for Compose's packed IntSize (invented package unit): width in the high 32 bits, height in the low. */
package unit

data class PackedSize(val packed: Long)
