/*
 * Draws the content inside an AnimatedVisibility block, and the integer kind chooses what to draw.
 * Kind 0 reads a ChartItemState from the held State. It draws a pill-shaped row with an icon and
 * text, using PlayerIndicator's colors and sizes from scaledDp and scaledSp. Any other kind hands
 * the state's value, as an OverlayState, to OverlayPanel. PlayerIndicator.showPanel builds it with
 * kind 0 and calls it from its AnimatedVisibility block.
 */
package app.chart

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import model.OverlayState
import overlay.OverlayPanel
import app.theme.AppFontFamily as appFontFamily
import ui.scaledDp
import ui.scaledSp

/**
 * The State's type is unchecked, so the caller must pair kind with the matching value type,
 * because each branch casts the value.
 */
class AnimatedVisibilityContent(
    private val visibleState: State<*>,
    private val kind: Int,
) {

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        when (kind) {
            0 -> {
                // The cast is nullable, so a null item draws nothing.
                val item = visibleState.value as ChartItemState?
                if (item != null) {
                    // A CircleShape on a row rounds both ends fully, which gives the pill outline
                    // for both the background and the border.
                    val shape = CircleShape
                    val iconSize = scaledDp(36f)
                    val textSize = scaledSp(30f)
                    // The height is fixed at 76, and 18 of vertical padding on each side leaves 40
                    // for the content, which fits the 36 icon.
                    Row(
                        modifier = Modifier
                            .background(PlayerIndicator.faintColor, shape)
                            .border(0.5.dp, PlayerIndicator.mediumColor, shape)
                            .height(scaledDp(76f))
                            .padding(vertical = scaledDp(18f))
                            .padding(start = scaledDp(18f), end = scaledDp(24f)),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // A null content description marks the icon as decorative, since the text
                        // beside it carries the meaning.
                        Image(painterResource(item.iconRes), null, Modifier.size(iconSize))
                        Spacer(Modifier.width(scaledDp(18f)))
                        Text(
                            item.text,
                            color = PlayerIndicator.strongColor,
                            fontSize = textSize,
                            fontFamily = appFontFamily,
                        )
                    }
                }
            }
            else -> OverlayPanel(visibleState.value as OverlayState, null)
        }
    }
}
