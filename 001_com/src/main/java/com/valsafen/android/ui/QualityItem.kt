/*
 * Casts its two arguments to a composer and Int flags, hands T the low flag bit and whether the
 * low two bits are not 0b10, calls W when T answers false, and returns Ya.C_2.a.
 */
package com.valsafen.android.ui

/**
 * The label (kind 1) or the detail (kind 2) of a quality row: row content (composer, changed flags), decompiled Compose on the stand-in composer.
 */
class QualityItem(
    @JvmField val quality: com.valsafen.android.api.player.track.mediatrack.quality.VideoQuality,
    @JvmField val kind: Int,
) : mb.n {
    override fun invoke(composerValue: Any?, flagsValue: Any?): Any? {
        val composer = composerValue as X.s
        val changed = flagsValue as Int
        if (!composer.T(changed and 1, changed and 0b11 != 0b10)) composer.W()
        return Ya.C_2.a
    }
}
