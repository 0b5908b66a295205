/*
 * Row content that, when T accepts the change flags, passes T.X_2.a whether the selected number,
 * widened to a Double, equals this row's rate; otherwise it calls W.
 */
package com.valsafen.android.ui

/**
 * The radio mark of a playback-rate row: on when the row's rate is the selected one. Decompiled
 * Compose on the stand-in composer.
 */
class RateLabel(
    @JvmField val selected: Number?,
    @JvmField val rate: Double,
) : mb.n {
    override fun invoke(composerValue: Any?, flagsValue: Any?): Any? {
        val composer = composerValue as X.s
        val changed = flagsValue as Int
        if (!composer.T(changed and 1, changed and 0b11 != 0b10)) {
            composer.W()
        } else {
            // A null selection compares as false; an Int selection of 1 becomes 1.0 and so matches
            // a rate of 1.0.
            T.X_2.a(selected?.toDouble() == rate, null, false, null, composer, 48)
        }
        return Ya.C_2.a
    }
}
