/*
 * Composable lambda that holds a channel list's modifier, items, title, theme and callbacks, and
 * forwards them all to PlayerUiKt.ChannelList when invoked.
 */
package app.player2;

import java.util.List;

public final class PlayerControls implements mb.n_2 {
    public final l0.n_2 $modifier;
    public final List $items;
    public final String $title;
    public final q0.w_2 $theme;
    public final mb.k_2 $onClick;
    public final mb.a_2 $leadingAction;
    public final mb.a_2 $trailingAction;
    public final mb.a_2 $secondaryAction;
    public final mb.a_2 $primaryAction;
    public final mb.k_2 $onClose;

    public PlayerControls(l0.n_2 modifier, List items, String title, q0.w_2 theme, mb.k_2 onClick, mb.a_2 leadingAction, mb.a_2 trailingAction, mb.a_2 secondaryAction, mb.a_2 primaryAction, mb.k_2 onClose, int changed) {
        this.$modifier = modifier;
        this.$items = items;
        this.$title = title;
        this.$theme = theme;
        this.$onClick = onClick;
        this.$leadingAction = leadingAction;
        this.$trailingAction = trailingAction;
        this.$secondaryAction = secondaryAction;
        this.$primaryAction = primaryAction;
        this.$onClose = onClose;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        X.n_2 composerHolder = (X.n_2) obj;
        // Only the first argument is read, as the composer, and the final argument passed on is
        // X.t.H(918555649) on every call. The four no-argument actions and the two one-argument
        // callbacks are passed in a fixed order, so reordering them here changes which action the
        // list triggers.
        PlayerUiKt.ChannelList(this.$modifier, this.$items, this.$title, this.$theme, this.$onClick, this.$leadingAction, this.$trailingAction, this.$secondaryAction, this.$primaryAction, this.$onClose, composerHolder, X.t.H(918555649));
        return Ya.C_2.a;
    }
}
