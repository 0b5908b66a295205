package app.chart

import androidx.annotation.DrawableRes

/** One notification pill over the player: its icon and text, shown for [durationMillis]. */
data class ChartItemState(
    val id: String,
    val durationMillis: Long,
    @DrawableRes val iconRes: Int,
    val text: String,
)
