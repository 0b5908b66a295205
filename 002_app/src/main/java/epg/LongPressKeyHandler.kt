/*
 * Detects a long press of the d-pad centre key and moves focus once to the row's first real
 * program. The first key down clears the flag and is not consumed. Repeat events are consumed, and
 * the second repeat sets isLongPressed and requests focus. Key up clears the flag and is not
 * consumed, so a short press still reaches click handling.
 */
package epg

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import kotlin.jvm.internal.Ref

class LongPressKeyHandler(
    private val isLongPressed: MutableState<Boolean>,
    private val layouts: List<EpgProgramLayout>,
    private val rowIndex: Int,
    private val currentRowRef: Ref.IntRef,
    private val targetRowRef: Ref.IntRef,
    private val focusRequester: FocusRequester,
    private val requesters: List<FocusRequester>,
) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        val nativeEvent = event.nativeKeyEvent
        // Only the select (d-pad centre) key is handled. Every other key returns false so it propagates.
        if (event.key != Key.DirectionCenter) {
            return false
        }
        return when (event.type) {
            KeyEventType.KeyDown -> {
                if (nativeEvent.repeatCount == 0) {
                    isLongPressed.value = false
                    false
                } else {
                    // Repeat count 1 is consumed with no action, and once the flag is set, later
                    // repeats do not request focus again.
                    if (!isLongPressed.value && nativeEvent.repeatCount >= 2) {
                        isLongPressed.value = true
                        val firstProgramIndex = layouts.indexOfFirst { !it.program.isPlaceholder }
                        if (firstProgramIndex >= 0) {
                            // When this row is currentRowRef's row and the first program's index
                            // equals targetRowRef, the row's own focusRequester is used; otherwise
                            // the requester at that index is used, or nothing if none exists.
                            val requester = if (rowIndex == currentRowRef.element && firstProgramIndex == targetRowRef.element) {
                                focusRequester
                            } else {
                                requesters.getOrNull(firstProgramIndex)
                            }
                            if (requester != null) {
                                // Any exception from requestFocus is swallowed, so the key is
                                // still consumed.
                                runCatching { requester.requestFocus() }
                            }
                        }
                    }
                    true
                }
            }

            KeyEventType.KeyUp -> {
                isLongPressed.value = false
                false
            }

            else -> false
        }
    }
}
