/*
 * Reads the state each time it is invoked, so the target follows the current selection. The
 * state's value must be a UiState, or the cast throws.
 */
package app.player

/**
 * The decompiled shell's focus move out of the guide hub (AppShellContent): to [continueRequester] while an item is
 * selected (its details show), else to the menu.
 */
class ContinueFocusAction(
    val menuRequester: q0.w_2,
    val state: X.a0_2,
    val continueRequester: q0.w_2,
    val kind: Int,
) : () -> Unit {
    override fun invoke() = q0.w_2.a(if ((state.value as UiState).selectedItem != null) continueRequester else menuRequester)
}
