/*
 * Top-level Compose constants: opaque ARGB colour literals (alpha byte FF) and density-independent
 * dp sizes for the code boxes.
 */
package theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The sign-in screens' text colour and error colour, and the code boxes' outline. */
val TvText = Color(0xFFF1F1F1)
val Orange = Color(0xFFFF8A1F)
val CodeBoxBorderWidth = 2.dp
val CodeBoxCornerRadius = 8.dp
