/** Stand-in for Compose's focus modifiers (obfuscated as q0.d_2): k focusRequester, t onFocusChanged, i focusProperties; each gives back the modifier, as the stand-in composer has no focus system. */
package q0

object d_2 {
    fun k(modifier: l0.n_2, requester: w_2): l0.n_2 = modifier
    fun t(modifier: l0.n_2, onFocusChanged: mb.k_2): l0.n_2 = modifier
    fun i(modifier: l0.n_2, properties: mb.k_2): l0.n_2 = modifier
}
