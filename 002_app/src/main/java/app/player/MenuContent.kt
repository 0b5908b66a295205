/*
 * Carries the hub content, shell state, focus requesters and counters for the menu box. Its
 * three-argument invoke ignores every argument and returns Unit, so building one draws nothing.
 */
package app.player

/**
 * The content of the shell's menu box in compiled form (MenuOverlay): the hub [content] with the shell's state, focus
 * requesters and counters. The first commit holds no body for it; on the stand-in composer, which builds no nodes,
 * it composes nothing. The running shell lays the hubs out in HubScreenLayout.
 */
class MenuContent(
    val content: f0.d_2, val uiState: UiState, val surfaceFocusRequester: q0.w_2, val menuFocusRequester: q0.w_2,
    val focusState: X.a0_2, val backFocusRequester: q0.w_2, val isTablet: Boolean, val scrollState: X.Z_2,
    val focusCount: X.Z_2, val layoutState: X.Z_2, val hintState: X.a0_2,
) : mb.o_2 {
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? = Unit
}
