/*
 * Passes the chosen hub straight to onSelect and returns its result; this invoke reads no other
 * field.
 */
package app.player

/**
 * The side menu's hub choice (MenuOverlay, kind 0): hands the chosen hub to [onSelect]. [uiState], the content's
 * focus requester and the scroll and focus counters are what it was built with.
 */
class SelectHandler(
    val onSelect: mb.k_2, val uiState: UiState, val contentFocusRequester: q0.w_2, val scrollState: X.Z_2,
    val focusCount: X.Z_2, val kind: Int,
) : mb.k_2 {
    override fun invoke(hub: Any?): Any? = onSelect.invoke(hub)
}
