/** Stand-in for Compose's AnimatedVisibility (obfuscated as y.w_2) on the stand-in composer: b(visible, modifier, enter, exit, label, content, composer, changed, defaults), which the stand-in composer doesn't lay out. */
package y

object w_2 {
    fun b(visible: Boolean, modifier: l0.n_2, enter: Any?, exit: Any?, label: String?, content: Any?, composer: X.n_2, changed: Int, defaults: Int) = Unit
}
