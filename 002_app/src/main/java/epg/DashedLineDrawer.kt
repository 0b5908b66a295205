/*
 * Draws dashCount horizontal 1dp lines across the full width in the default dash colour, spaced
 * evenly down from the top.
 */
package epg

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

class DashedLineDrawer(private val dashCount: Int) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            val dashSpacing = DashedLineDefaults.spacing.toPx()
            // Line i sits at (i + 1) × spacing, so no line is drawn at y = 0, and a count of 0
            // draws nothing.
            repeat(dashCount) { i ->
                drawLine(
                    color = DashedLineDefaults.color,
                    start = Offset(0f, (i + 1) * dashSpacing),
                    end = Offset(size.width, (i + 1) * dashSpacing),
                    strokeWidth = 1.dp.toPx()
                )
            }
        }
    }
}
