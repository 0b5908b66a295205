/*
 * Draws an optional icon with a label above a track, centred on the thumb at the given fraction,
 * fading it in when the label appears; the position comes from the box's maxWidth, so it needs a
 * BoxWithConstraints scope.
 */
package app.player2

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.player2.PlayerDimens.ThumbSize
import ui.scaledDp
import app.ui.theme.ControlContent

@Composable
fun BoxWithConstraintsScope.AlphaIndicatorContent(fraction: Float, label: String, icon: Int?) {
    val labelWidth = 64.dp
    // Values outside 0..1 are pinned: fraction 0 centres at ThumbSize/2, and 1 or above centres at
    // maxWidth minus ThumbSize/2.
    val fractionClamped = fraction.coerceIn(0f, 1f)
    // Centre of the thumb along the track
    val offset = (maxWidth - ThumbSize) * fractionClamped + ThumbSize / 2

    // Keyed on label: each new label gets a fresh false state that the effect below turns true, so
    // the alpha target moves to 1 and the first display fades in over 180 ms.
    val isVisible = remember(label) { mutableStateOf(false) }
    LaunchedEffect(label) {
        isVisible.value = true
    }
    val indicatorAlpha by animateFloatAsState(
        targetValue = if (isVisible.value) 1f else 0f,
        animationSpec = tween(180),
        label = "indicatorAlpha",
    )

    // Shifting by half the 64dp width centres the row on the thumb; the negative y lifts it above
    // the track.
    Row(
        modifier = Modifier
            .offset(x = offset - labelWidth / 2, y = -scaledDp(34f))
            .width(labelWidth)
            .alpha(indicatorAlpha),
        horizontalArrangement = G.i_2.c,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With no icon the spacer is skipped as well.
        if (icon != null) {
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(scaledDp(24f)),
                tint = s0.t.h,
            )
            Spacer(Modifier.width(4.dp))
        }
        Text(
            text = label,
            color = ControlContent,
            fontSize = 9.sp,
            fontWeight = Y0.t.g,
            textAlign = TextAlign.Center,
        )
    }
}
