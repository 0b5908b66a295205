package app.menu

import app.model.ContentItemState
import app.navigation.NavTab

/** The side navigation menu in compiled form (explicit composer and change flags), as the decompiled shell's menu calls it. */
object NavigationMenu {
    /**
     * The menu with [tab] selected, expanded or not, with its select, retry, focus, back and refresh actions; on the
     * stand-in composer, which builds no nodes, it composes nothing. The running shell shows the source-like
     * [app.menu.NavigationMenu].
     */
    fun Menu(
        focusRequester: q0.w_2, contentFocusRequester: q0.w_2, tab: NavTab, expanded: Boolean, onSelect: mb.k_2,
        onRetry: mb.k_2, onFocus: mb.a_2, compact: Boolean, screenState: ContentItemState, onBack: mb.a_2,
        onFocusMenu: mb.a_2, onRefresh: mb.a_2, composer: X.n_2, changed: Int,
    ) = Unit
}
