/** Stand-in for Compose's columnMeasurePolicy (obfuscated as G.u_2): a(arrangement, alignment, composer, changed) gives the column's policy, here its arrangement and alignment. */
package G

object u_2 {
    fun a(arrangement: Any?, alignment: Any?, composer: X.n_2, changed: Int): Any = listOf(arrangement, alignment)
}
