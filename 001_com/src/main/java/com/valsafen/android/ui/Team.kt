/*
 * Row content for a rate row: flags 2 give T the pair 0 and false, flags 3 give 1 and true, and a
 * false answer leads to W.
 */
package com.valsafen.android.ui

/**
 * The title of a playback-rate row: row content (composer, changed flags), decompiled Compose on
 * the stand-in composer.
 */
class Team(@JvmField val rate: Double) : mb.n {
    override fun invoke(composerValue: Any?, flagsValue: Any?): Any? {
        val composer = composerValue as X.s
        val changed = flagsValue as Int
        if (!composer.T(changed and 1, changed and 0b11 != 0b10)) composer.W()
        return Ya.C_2.a
    }
}
