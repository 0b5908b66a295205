/*
 * Draws a round play/pause button whose size and alpha are read from State objects, so the caller
 * can animate them; clicks reach onToggle only while enabled.
 */
package app.player2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.theme.ControlBackground

@Composable
fun PlayPauseOverlay(enabled: Boolean, onToggle: () -> Unit, sizeState: State<Dp>, alphaState: State<Float>, isPaused: Boolean) {
    Box(
        modifier = Modifier
            .size(sizeState.value)
            .alpha(alphaState.value)
            .background(ControlBackground, CircleShape)
            .clickable(enabled = enabled, onClick = { onToggle() }),
        contentAlignment = Alignment.Center,
    ) {
        // At zero size nothing is drawn inside, so a collapsed button paints no icon.
        if (sizeState.value > 0.dp) {
            // A paused player shows the play icon, and a playing one shows the pause icon.
            val iconRes = if (isPaused) app.R.drawable.ic_player_play else app.R.drawable.ic_player_pause

            // The icon takes 35% of the circle, so an 80dp button gets a 28dp icon.
            Icon(
                painter = painterResource(iconRes),
                contentDescription = "Play/Pause",
                modifier = Modifier.size(sizeState.value * 0.35f),
                tint = s0.t.b,
            )
        }
    }
}
