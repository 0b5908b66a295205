/** Stand-in for Compose's FontWeight as the typeface provider reads it (invented name fonts.Weight): value 1..1000, Default 400. */
package fonts

/**
 * No 1..1000 check here; Compose's FontWeight throws outside it.
 */
data class Weight(val value: Int) {
    companion object {
        @JvmField
        val Default = Weight(400)
    }
}
