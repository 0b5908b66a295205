/*
 * Draws a label and its value in a row from a call that passes the composer and change flags by
 * hand. The content lambda runs directly inside the caller's composition.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A label and its value side by side, in compiled form (explicit composer and change flags) as the decompiled
 * callers call it; a missing label or value is left out. The stand-in modifier carries no layout.
 */
@Suppress("UNCHECKED_CAST")
fun LabeledText(label: String?, value: String?, modifier: l0.k_2, composer: Composer, changed: Int) {
    // The lambda is invoked below with changed masked to its lowest bit, so the caller's other
    // flag bits never reach it.
    val content: @Composable () -> Unit = {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // The label is grey and the value near-white, and either can be null on its own.
            if (label != null) Text(label, color = Color(0xFFB0B0B0))
            if (value != null) Text(value, color = Color(0xFFF1F1F1))
        }
    }
    (content as (Composer, Int) -> Unit)(composer, changed and 1)
}
