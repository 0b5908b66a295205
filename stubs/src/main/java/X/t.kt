/** Stand-in for Compose runtime helpers (obfuscated as X.t) on the stand-in composer: Updater.set (F, w, B) sets nothing as no node is built, H updateChangedFlags passes the flags through, A(composer, local) reads a local's current value, LaunchedEffect (f, h) runs the effect once where it is composed, mutableStateOf (z) holds a value. */
package X

object t {
    @JvmStatic fun F(composer: Any?, value: Any?, setter: Any?) = Unit
    @JvmStatic fun w(composer: Any?, value: Int, setter: Any?) = Unit
    @JvmStatic fun B(composer: Any?, setter: Any?) = Unit
    @JvmStatic fun H(flags: Int): Int = flags
    @JvmStatic fun A(composer: p0_2, local: Any?): Any? = composer.locals[local]
    fun f(composer: n_2, key: Any?, effect: mb.n_2) { effect.invoke(null, null) }
    fun h(key1: Any?, key2: Any?, effect: mb.n_2, composer: n_2) { effect.invoke(null, null) }
    fun z(value: Any?): a0_2 = Holder(value)

    private class Holder(override var value: Any?) : a0_2 {
        override fun component1(): Any? = value
        override fun component2(): (Any?) -> Unit = { value = it }
    }
}
