package app.widgets

/** The shell's top-right buttons in compiled form (explicit composer and change flags), as the decompiled shell's menu calls them. */
object PlayerButtons {
    /**
     * The action button under [focusRequester], moving focus to [right], [down], [left] and [up], calling [onClick];
     * the first commit holds no body for it, so on the stand-in composer, which builds no nodes, it composes nothing.
     */
    fun ActionButton(
        modifier: l0.n_2?, focusRequester: q0.w_2, right: q0.w_2, down: q0.w_2, left: q0.w_2, up: q0.w_2, onClick: mb.a_2,
        composer: X.n_2, changed: Int,
    ) = Unit

    /** The compact form of [ActionButton] with a [count] badge, or a spinner while [isLoading]; composes nothing likewise. */
    fun BadgeButton(
        count: Int?, isLoading: Boolean, modifier: l0.n_2?, focusRequester: q0.w_2, right: q0.w_2, down: q0.w_2, left: q0.w_2,
        up: q0.w_2, onClick: mb.a_2, composer: X.n_2, changed: Int,
    ) = Unit
}
