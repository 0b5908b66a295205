package app.ui

import android.content.res.Resources
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The screens are laid out for a 1920-pixel-wide design; a design size becomes dp or sp in the screen's width. */
private fun scale(): Float = Resources.getSystem().configuration.screenWidthDp.takeIf { it > 0 }?.div(1920.0f) ?: 0.5f

fun scaledDp(value: Float): Dp = (value * scale()).dp

fun scaledSp(value: Float): TextUnit = (value * scale()).sp
