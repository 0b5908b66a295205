/** Stand-in for Compose's animateFloatAsState (obfuscated as z.g_2): b(target, spec, label, composer, changed, defaults); the stand-in composer doesn't animate, so the state holds the target at once. */
package z

object g_2 {
    fun b(target: Float, spec: Any?, label: String?, composer: X.n_2, changed: Int, defaults: Int): X.a0_2 = X.t.z(target)
}
