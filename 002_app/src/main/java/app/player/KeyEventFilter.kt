/*
 * Decides whether a key event is consumed. It consumes only a Back event of type code 2, and only
 * while there is no item, keys are not ignored, the visible state is false and back handling is
 * enabled.
 */
package app.player

import app.model.ContentItem
import focus.ModifierState
import input.Key
import input.KeyEvents
import input.KeyInput
import runtime.ValueHolder

class KeyEventFilter(
    val item: ContentItem?,
    val ignoreKeys: Boolean,
    val handleBackKey: Boolean,
    val controller: ModifierState,
    val visibleState: ValueHolder,
) : (KeyInput) -> Boolean {
    override fun invoke(event: KeyInput): Boolean {
        val keyEvent = event.nativeKeyEvent
        if (KeyEvents.type(keyEvent) != 2) return false
        if (item != null || ignoreKeys) return false
        if (visibleState.value as Boolean) return false
        if (Key.matches(KeyEvents.keyOf(keyEvent.keyCode), Key.Back) && handleBackKey) {
            // When these conditions hold, the event requests focus for the controller and returns
            // true, so it is consumed.
            ModifierState.request(controller)
            return true
        }
        return false
    }
}
