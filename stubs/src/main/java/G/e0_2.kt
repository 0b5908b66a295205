/** Stand-in for Compose's size modifiers (obfuscated as G.e0_2) on the stand-in composer: b fillMaxSize (and its element), d fillMaxWidth, e height, i size, k requiredHeight; each gives back the modifier. */
package G

object e0_2 {
    @JvmField val b: l0.n_2 = l0.k_2.a
    fun b(modifier: l0.n_2, fraction: Float): l0.n_2 = modifier
    fun d(modifier: l0.n_2, fraction: Float): l0.n_2 = modifier
    fun e(modifier: l0.n_2, height: Float): l0.n_2 = modifier
    fun i(modifier: l0.n_2, size: Float): l0.n_2 = modifier
    fun k(modifier: l0.n_2, height: Float): l0.n_2 = modifier
}
