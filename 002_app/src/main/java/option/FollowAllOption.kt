/*
 * Builds the follow-all control by passing modifier through q0.d_2.t with onFocusChange, then
 * B.A_2.n, then D0.d_2.e with onKey, and handing the result to G.n_2.a with the composer.
 */
package option

/**
 * The follow panel's follow-all button (app/signin/SignInScreenKt.kt, StatusMessage), on the stand-in composer
 * (GUIDE point 6): a box whose modifier reports focus to [onFocusChange] and keys to [onKey].
 */
@Suppress("UNUSED_PARAMETER")
fun FollowAllOption(
    modifier: l0.n_2,
    focused: Boolean,
    allFollowed: Boolean,
    teamFollowed: Boolean,
    onFocusChange: mb.k_2,
    onKey: mb.k_2,
    composer: X.n_2,
    changed: Int,
) {
    G.n_2.a(D0.d_2.e(B.A_2.n(q0.d_2.t(modifier, onFocusChange), false, null, 3), onKey), composer, 0)
}
