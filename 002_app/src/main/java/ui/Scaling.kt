package ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The width, in design units, that the TV layouts are drawn for (a 1920-wide screen). */
private const val DesignWidth = 1920f

/** A design size (of the 1920-wide layout) scaled to this screen's width. */
@Composable
fun scaledDp(value: Float): Dp = (value * LocalConfiguration.current.screenWidthDp / DesignWidth).dp

/** A design text size scaled like [scaledDp], so that the user's font scale does not change the layout. */
@Composable
fun scaledSp(value: Float): TextUnit =
    (value * LocalConfiguration.current.screenWidthDp / DesignWidth / LocalDensity.current.fontScale).sp
