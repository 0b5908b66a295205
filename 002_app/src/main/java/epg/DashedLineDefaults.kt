/*
 * EpgGrid uses spacing as every row's height, so one line falls per channel row.
 */
package epg

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The guide's row lines: one a row height apart, in a dim grey that keeps the programs' text readable. */
object DashedLineDefaults {
    val spacing = 56.dp
    val color = Color(0xFF3A3F4B)
}
