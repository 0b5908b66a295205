/*
 * Draws vertically centered rounded bars, one per State in the list, reading each value at draw
 * time.
 */
package app.chart

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import java.util.ArrayList

class WaveformDrawer(
    private val barColor: Color,
    private val waveformState: ArrayList<State<Number>>,
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        val width = drawScope.size.width
        val height = drawScope.size.height
        val gap = width * 0.1f
        // Each gap is 10% of the total width. For example, with width 100 and 4 bars, the gap is
        // 10, each bar is (100 − 30) / 4 = 17.5 wide, and bar i starts at x = 27.5·i.
        val barWidth = (width - (waveformState.size - 1) * gap) / waveformState.size
        val centerY = height / 2f

        waveformState.forEachIndexed { index, state ->
            val level = state.value.toFloat().coerceIn(0.15f, 1f)
            val barHeight = level * height
            // A radius of half the bar width rounds the bar's ends fully.
            val radius = barWidth / 2f
            drawScope.drawRoundRect(
                color = barColor,
                topLeft = Offset((barWidth + gap) * index, centerY - barHeight / 2f),
                size = Size(barWidth, barHeight),
                cornerRadius = CornerRadius(radius, radius),
                style = Fill,
            )
        }
    }
}
