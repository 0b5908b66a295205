package app.details

import app.model.ContentInfo
import app.model.ContentItem

/** The details panel in compiled form (explicit composer and change flags), as the decompiled shell's DetailsOverlay calls it. */
object DetailsPanel {
    /**
     * [item]'s details with its primary and secondary actions and a close; on the stand-in composer, which builds no
     * nodes, it composes nothing. The running shell shows the source-like [app.details.DetailsPanel].
     */
    fun Panel(
        modifier: l0.n_2?, item: ContentItem, onPrimary: mb.a_2, onSecondary: mb.a_2, showActions: Boolean, info: ContentInfo,
        enabled: Boolean, onClose: mb.a_2, focusRequester: q0.w_2?, composer: X.n_2, changed: Int,
    ) = Unit
}
