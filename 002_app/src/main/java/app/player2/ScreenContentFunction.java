/*
 * Runs BottomNavRow again with the modifier, items, five flags and two actions captured at
 * construction.
 */
package app.player2;

import java.util.List;

public final class ScreenContentFunction implements mb.BiArgAction {
    public final boolean enabled;
    public final boolean visible;
    public final boolean selected;
    public final boolean expanded;
    public final boolean loading;
    public final mb.NoArgAction onClick;
    public final mb.NoArgAction onLongClick;
    public final List items;
    public final l0.ComposeModifier modifier;

    /**
     * defaults is accepted but not stored, and invoke always passes H(1) as the change flags,
     * whatever the caller supplied.
     */
    public ScreenContentFunction(l0.ComposeModifier modifier, List items, boolean enabled, boolean visible, boolean selected, boolean expanded, boolean loading, mb.NoArgAction onClick, mb.NoArgAction onLongClick, int defaults) {
        this.modifier = modifier;
        this.items = items;
        this.enabled = enabled;
        this.visible = visible;
        this.selected = selected;
        this.expanded = expanded;
        this.loading = loading;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        X.ComposerHolder composer = (X.ComposerHolder) obj;
        ((Integer) obj2).getClass();
        int changed = X.ComposeNodes.H(1);
        // The booleans go in as enabled, visible, selected, expanded, loading, the same positions
        // MainContentFunction fills with enabled, showBadge, compact, dense, highlighted.
        PlayerUiKt.BottomNavRow(this.modifier, this.items, this.enabled, this.visible, this.selected, this.expanded, this.loading, this.onClick, this.onLongClick, composer, changed);
        return Ya.UnitResult.a;
    }
}
