/** Stand-in for Compose runtime helpers under the name the player's restart lambdas use (X.ComposeNodes, the same as X.t): H updateChangedFlags passes the flags through; Updater.set (F, w, B) sets nothing as no node is built. */
package X

object ComposeNodes {
    @JvmStatic fun H(flags: Int): Int = t.H(flags)
    @JvmStatic fun F(composer: Any?, value: Any?, setter: Any?) = t.F(composer, value, setter)
    @JvmStatic fun w(composer: Any?, value: Int, setter: Any?) = t.w(composer, value, setter)
    @JvmStatic fun B(composer: Any?, setter: Any?) = t.B(composer, setter)
}
