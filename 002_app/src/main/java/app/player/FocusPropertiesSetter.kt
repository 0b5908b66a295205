/*
 * Invoking it changes nothing on the properties object it receives and returns Unit.
 */
package app.player

/**
 * The focus properties of the shell's menu box (MenuOverlay, kind 1), built with the menu's and the back button's
 * requesters and the shell's state. The first commit doesn't say which direction leads where, so it sets none: focus
 * moves by the layout's own order.
 */
class FocusPropertiesSetter(val menuFocusRequester: q0.w_2, val uiState: UiState, val backFocusRequester: q0.w_2, val kind: Int) : mb.k_2 {
    override fun invoke(properties: Any?): Any? = Unit
}
