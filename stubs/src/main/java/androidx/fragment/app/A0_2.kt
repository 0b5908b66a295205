/** Stand-in for an obfuscated helper class (androidx.fragment.app.A0_2): on the stand-in composer, k(composer) remembers a new FocusRequester and l(keyHash, composer, setter, composer, attach) sets a node's key hash, which no node needs here; j joins five string parts into a builder the caller goes on with. */
package androidx.fragment.app

object A0_2 {
    fun k(composer: X.n_2): q0.w_2 = q0.w_2().also { (composer as X.s).m0(it) }
    fun l(keyHash: Int, composer: X.n_2, setKeyHash: Any?, nodeComposer: X.n_2, attach: Any?) = Unit
    @JvmStatic fun j(a: String, b: String, c: String, d: String, e: String): StringBuilder = StringBuilder(a).append(b).append(c).append(d).append(e)
}
