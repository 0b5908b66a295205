/** Stand-in for Compose's FontWeight (invented name text.FontWeight): a weight from 1 to 1000, 400 normal. */
package text

/**
 * No range check here; Compose's FontWeight throws for a weight outside 1 to 1000.
 */
data class FontWeight(val weight: Int) {
    companion object {
        @JvmField
        val NORMAL = FontWeight(400)
    }
}
