/*
 * Supplies the player controls' colours from one fixed PlayerColors value, built when the theme
 * object loads.
 */
package com.valsafen.android.ui.theme

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/** The colours of the player UI's controls. */
data class PlayerColors(
    /** The live button's dot while playing at the live edge. */
    val liveButtonLive: Color,
    /** The live button's dot while behind the live edge (DVR). */
    val liveButtonDvr: Color,
)

/** The player UI's theme. */
object ValsaFenTheme {
    /**
     * Opaque ARGB colours; playerColors returns this same instance on every call, whatever
     * composer and flags it is given.
     */
    private val defaultPlayerColors = PlayerColors(liveButtonLive = Color(0xFFE53935), liveButtonDvr = Color(0xFF9E9E9E))

    /** The player colours in compiled form (explicit composer and change flags), as the menu rows read them; nothing overrides the defaults. */
    @JvmStatic
    fun playerColors(composer: Composer, changed: Int): PlayerColors = defaultPlayerColors
}
