/*
 * Stores the focus value as given, without a cast, before calling callback, and returns whatever
 * callback returns.
 */
package app.player

/** The side menu's focus change (MenuOverlay, kind 0): [menuOpen] records whether the menu has focus (the scrim follows it), then [callback] gets it. */
class RetryHandler(val callback: mb.k_2, val menuOpen: X.a0_2, val kind: Int) : mb.k_2 {
    override fun invoke(hasFocus: Any?): Any? {
        menuOpen.value = hasFocus
        return callback.invoke(hasFocus)
    }
}
