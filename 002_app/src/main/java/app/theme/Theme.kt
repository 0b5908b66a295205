/*
 * Defines the shell's shared look as constants read directly: a font family, ARGB colours and a
 * signed-in composition local. The player's colours and fonts reuse the same base values.
 */
package app.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily

/** The app's text font. */
val AppFontFamily: FontFamily = FontFamily.SansSerif

/** The shell's colours: dark surfaces, light text, one accent for focus and selection. */
object AppColors {
    val Background = Color(0xFF0D0D0D)
    val Surface = Color(0xFF1E1E1E)
    val Text = Color(0xFFF1F1F1)
    val TextDim = Color(0xFFA0A0A0)
    val Accent = Color(0xFF2E7DFF)

    // The player screen's colours (app/player2/PlayerUiKt.kt)
    val ButtonBackground = Color(0x66333333)
    /**
     * The 0xDE alpha lets some of the background show through the title text, unlike Text's fully
     * opaque value.
     */
    val ChannelsTitle = Color(0xDEF1F1F1)
    val Scrim = Color(0xFF0D0D0D)
    val Live = Color(0xFFE50914)
    /**
     * Inactive is the Text colour with 0x66 alpha, so it reads as a faded version of it.
     */
    val Inactive = Color(0x66F1F1F1)
}

/** The player screen's fonts: one family for body text and headings. */
object AppFonts {
    /**
     * Both faces point at AppFontFamily, so a change there changes headings and body together.
     */
    val Body: FontFamily = AppFontFamily
    val Display: FontFamily = AppFontFamily
}

/** List behaviour: the player's rows draw no overscroll effect. */
object ListStyles {
    val Overscroll: androidx.compose.foundation.OverscrollFactory? = null
}

/** The accent (focus, selection, progress) under the name the account panels use. */
val ColorAccent: Color = AppColors.Accent

/** Whether the user is signed in, for the shell's pieces. */
val LocalIsSignedIn = staticCompositionLocalOf { false }
