package app.controls

/** The shell's back button in compiled form (explicit composer and change flags), as the decompiled shell's menu calls it. */
object BackButtons {
    /**
     * The back button under [focusRequester], moving focus to [right], [left], [up] and [down], calling [onClick];
     * the first commit holds no body for it, so on the stand-in composer, which builds no nodes, it composes nothing.
     */
    fun BackButton(
        modifier: l0.n_2?, focusRequester: q0.w_2, right: q0.w_2, left: q0.w_2, up: q0.w_2, down: q0.w_2, onClick: mb.a_2,
        composer: X.n_2, changed: Int,
    ) = Unit
}
