/*
 * Draws a rounded, padded column with the overlay's title above its text, sized through scaledDp
 * and scaledSp so it keeps its proportions on any screen width.
 */
package overlay

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.chart.PlayerIndicator
import model.OverlayState
import ui.scaledDp
import ui.scaledSp

/** A panel over the player with [state]'s title and text, in the notification pill's colours. */
@Composable
fun OverlayPanel(state: OverlayState, modifier: Modifier?) {
    Column(
        (modifier ?: Modifier)
            .background(PlayerIndicator.faintColor, RoundedCornerShape(scaledDp(12f)))
            .padding(scaledDp(18f)),
    ) {
        Text(state.title, color = PlayerIndicator.strongColor, fontSize = scaledSp(30f))
        // The body text is white at 70% alpha, so it reads dimmer than the title.
        Text(state.text, color = Color.White.copy(alpha = 0.7f), fontSize = scaledSp(22f))
    }
}
