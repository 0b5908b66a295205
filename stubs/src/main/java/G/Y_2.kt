/** Stand-in for Compose's rowMeasurePolicy (obfuscated as G.Y_2): a(arrangement, alignment, composer, changed) gives the row's policy, here its arrangement and alignment. */
package G

object Y_2 {
    fun a(arrangement: Any?, alignment: Any?, composer: X.n_2, changed: Int): Any = listOf(arrangement, alignment)
}
