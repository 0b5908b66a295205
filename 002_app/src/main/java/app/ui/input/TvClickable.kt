package app.ui.input

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/**
 * A click for the remote: the select (centre) and Enter keys on the focused element, or a touch, run [onClick].
 * No ripple: the element draws its own focused state.
 */
fun Modifier.tvClickable(onClick: () -> Unit): Modifier = clickable(interactionSource = null, indication = null, onClick = onClick)
