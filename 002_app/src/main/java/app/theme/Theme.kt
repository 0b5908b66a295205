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
}

/** The accent (focus, selection, progress) under the name the account panels use. */
val ColorAccent: Color = AppColors.Accent

/** Whether the user is signed in, for the shell's pieces. */
val LocalIsSignedIn = staticCompositionLocalOf { false }
