/** Stand-in for Compose runtime helpers (obfuscated as X.t) on the stand-in composer: Updater.set (F, w, B) sets nothing as no node is built, LaunchedEffect (f, h) runs the effect once where it is composed, mutableStateOf (z) holds a value. */
package X

object t {
    fun F(composer: n_2, value: Any?, setter: Any?) = Unit
    fun w(composer: n_2, value: Int, setter: Any?) = Unit
    fun B(composer: n_2, setter: Any?) = Unit
    fun f(composer: n_2, key: Any?, effect: mb.n_2) { effect.invoke(null, null) }
    fun h(key1: Any?, key2: Any?, effect: mb.n_2, composer: n_2) { effect.invoke(null, null) }
    fun z(value: Any?): a0_2 = Holder(value)

    private class Holder(override var value: Any?) : a0_2 {
        override fun component1(): Any? = value
        override fun component2(): (Any?) -> Unit = { value = it }
    }
}
