package ixlelor

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.valsafen.android.api.player.Player

/**
 * The IxleLor stats overlay over the player, as PlayerScreen calls it. The overlay itself (its controller and
 * view) comes with the overlay issue; until an overlay is mounted this shows nothing.
 */
@Composable
fun IxleLorOverlay(
    visible: Boolean,
    onClose: () -> Unit,
    modifier: Modifier,
    onEvent: (String) -> Unit,
    eventId: String?,
    player: Player,
    startTime: Long?,
    isGame: Boolean,
    overlay: Any?,
) {
}
