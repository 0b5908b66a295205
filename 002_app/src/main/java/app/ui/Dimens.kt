package app.ui

/** The app's design sizes in compiled form (explicit composer), as the decompiled shell reads them. */
object Dimens {
    /** [ui.scaledDp] of [value]; the stand-in composer has no screen, so the design size in dp as it is. */
    fun dp(value: Float, composer: X.n_2): Float = value
}
