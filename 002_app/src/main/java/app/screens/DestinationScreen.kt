/*
 * Shows a route's title and message above three buttons, each wired to its own callback, or shows
 * nothing when it is hidden; a null title or message is simply left out.
 */
package app.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import androidx.tv.material3.Text
import app.details.PanelButton
import app.theme.AppColors
import app.theme.AppFontFamily
import androidx.compose.ui.unit.dp

/** A destination route's screen: its [title] and [message] while [visible], with its action and two ways on. */
@Composable
fun DestinationScreen(
    title: String?,
    message: String?,
    visible: Boolean,
    onAction: () -> Unit,
    onFirst: () -> Unit,
    onSecond: () -> Unit,
) {
    // Returning before any layout means nothing of the screen is emitted, so none of its buttons
    // can take focus.
    if (!visible) return
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        title?.let { Text(it, color = AppColors.Text, fontSize = 22.sp, fontFamily = AppFontFamily) }
        message?.let { Text(it, color = AppColors.TextDim, fontSize = 16.sp, fontFamily = AppFontFamily) }
        // The three buttons stack in this order, 12dp apart like the texts, and only OK goes to
        // onAction.
        PanelButton("OK", Modifier, onAction)
        PanelButton("Back", Modifier, onFirst)
        PanelButton("Home", Modifier, onSecond)
    }
}
