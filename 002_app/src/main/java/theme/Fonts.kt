/*
 * Points both the primary and the numeric font at AppFontFamily, so changing that one family
 * restyles both.
 */
package theme

import androidx.compose.ui.text.font.FontFamily
import app.theme.AppFontFamily

/** The fonts the option rows and the follow panel name: the app's one family for text and numbers. */
object Fonts {
    val primary: FontFamily = AppFontFamily
    val numeric: FontFamily = AppFontFamily
}
