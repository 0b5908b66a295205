/** Stand-in for Compose's ColumnScope weight helper (obfuscated as G.w_2): a() is a weight(1f) modifier. */
package G

object w_2 {
    fun a(): l0.n_2 = l0.k_2.a
}
