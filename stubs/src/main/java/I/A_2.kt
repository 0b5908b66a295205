/** Stand-in for Compose's rememberLazyListState (obfuscated as I.A_2): a(composer) remembers a new list state on the stand-in composer. */
package I

object A_2 {
    fun a(composer: X.n_2): y_2 = y_2().also { (composer as X.s).m0(it) }
}
