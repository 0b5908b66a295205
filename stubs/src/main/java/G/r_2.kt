/** Stand-in for Compose's BoxScopeInstance (obfuscated as G.r_2): a is the scope; its a(modifier, alignment) aligns a child, giving back the modifier. */
package G

class r_2 private constructor() {
    fun a(modifier: l0.n_2, alignment: Any?): l0.n_2 = modifier

    companion object {
        @JvmField val a = r_2()
    }
}
