/*
 * Lays twelve keys out as four rows of three. Clear and Delete call their own callbacks, and every
 * other key passes its label to onDigit. Only the first and last rows get explicit up and down
 * targets; the middle rows and sideways moves use default focus search.
 */
package cast.extensions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import components.SignInButton
import ui.scaledDp

/**
 * The on-screen keypad of the phone sign-in screen: 1-9, then Clear, 0 and Delete. [focusRequester] is the "1"
 * key, [edgeFocus] the "0" key (where the buttons below return); the top row goes up to [upFocus], the bottom row
 * down to the primary button when it is enabled, else to the secondary one.
 */
@Composable
fun NumericKeypad(
    onDigit: (String) -> Unit,
    onBackspace: () -> Unit,
    onClear: () -> Unit,
    upFocus: FocusRequester?,
    primaryButtonFocus: FocusRequester,
    secondaryButtonFocus: FocusRequester,
    primaryEnabled: Boolean,
    edgeFocus: FocusRequester,
    focusRequester: FocusRequester,
    enabled: Boolean,
) {
    // The labels double as the digits sent and as the values matched in onClick, so renaming Clear
    // or Delete would turn those keys into onDigit calls.
    val rows = listOf(listOf("1", "2", "3"), listOf("4", "5", "6"), listOf("7", "8", "9"), listOf("Clear", "0", "Delete"))
    // Computed per composition: when primaryEnabled is false, moving down from Clear, 0 or Delete
    // lands on the secondary button.
    val down = if (primaryEnabled) primaryButtonFocus else secondaryButtonFocus
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(scaledDp(10f))) {
        rows.forEachIndexed { rowIndex, keys ->
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(scaledDp(10f))) {
                // Keys other than 1 and 0 get a requester remembered by its position in the
                // composition, so the key order must stay fixed across recompositions.
                keys.forEach { key ->
                    val requester = when (key) {
                        "1" -> focusRequester
                        "0" -> edgeFocus
                        else -> remember { FocusRequester() }
                    }
                    // upFocus applies only to row 0 and falls back to Default when null, and
                    // downFocus applies only to the last row. enabled and compact go to every key
                    // alike.
                    SignInButton(
                        text = key,
                        onClick = {
                            when (key) {
                                "Clear" -> onClear()
                                "Delete" -> onBackspace()
                                else -> onDigit(key)
                            }
                        },
                        modifier = Modifier.weight(1f),
                        focusRequester = requester,
                        upFocus = if (rowIndex == 0) upFocus ?: FocusRequester.Default else FocusRequester.Default,
                        downFocus = if (rowIndex == rows.lastIndex) down else FocusRequester.Default,
                        enabled = enabled,
                        compact = true,
                    )
                }
            }
        }
    }
}
