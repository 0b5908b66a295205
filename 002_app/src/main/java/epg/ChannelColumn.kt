/*
 * The row height equals DashedLineDefaults.spacing, so channel rows and guide lines share one 56dp
 * step.
 */
package epg

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The guide's channel column (ChannelList / ChannelRow in cast/extensions): its background and row height. */
val ChannelListBackground = Color(0xFF141414)
val ChannelRowHeight = 56.dp
