/*
 * Invoking it requests focus on the content requester and returns Unit, because the function type
 * expects a value.
 */
package app.player

/** The side menu's way back to the content (MenuOverlay, kind 1): asks focus for [contentFocusRequester]. */
class FocusAction(
    val uiState: UiState, val contentFocusRequester: q0.w_2, val scrollState: X.Z_2, val focusCount: X.Z_2, val kind: Int,
) : mb.a_2 {
    override fun invoke(): Any? {
        q0.w_2.a(contentFocusRequester)
        return Unit
    }
}
