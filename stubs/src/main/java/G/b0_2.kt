/** Stand-in for Compose's RowScopeInstance (obfuscated as G.b0_2): a is the scope; b(scope, weight) is a child's weight modifier. */
package G

class b0_2 private constructor() {
    companion object {
        @JvmField val a = b0_2()
        /**
         * Both scope and weight are ignored here; Compose's RowScope.weight adds a layout-weight
         * element to the modifier.
         */
        fun b(scope: b0_2, weight: Float): l0.n_2 = l0.k_2.a
    }
}
