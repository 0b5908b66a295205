/*
 * Shows a formatted time as a 64dp centred label at the thumb's position along the track, using
 * the same clamped fraction and offset as the alpha indicator; it needs a BoxWithConstraints scope
 * for maxWidth.
 */
package app.player2

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.player2.PlayerDimens.ThumbSize

@Composable
fun BoxWithConstraintsScope.TimeLabelContent(fraction: Float, seconds: Double) {
    val labelWidth = 64.dp
    val fractionClamped = fraction.coerceIn(0f, 1f)
    // Centre of the thumb along the track
    val offset = (maxWidth - ThumbSize) * fractionClamped + ThumbSize / 2
    val text = formatDuration(seconds)

    // Subtracting half the label width centres the text on the thumb.
    Text(
        text = text,
        modifier = Modifier.offset(x = offset - labelWidth / 2).width(labelWidth),
        color = s0.t.d,
        fontSize = 9.sp,
        fontWeight = Y0.t.g,
        textAlign = TextAlign.Center,
    )
}
