/*
 * Stored composable call that runs one of three PlayerUiKt buttons again with the same onClick,
 * modifier and change flags, with kind picking which one.
 */
package app.player2;

public final class ActionContentFunction implements mb.BiArgAction {
    public final int kind;
    public final mb.NoArgAction onClick;
    public final l0.ComposeModifier modifier;
    public final int changed;

    public ActionContentFunction(mb.NoArgAction onClick, l0.ComposeModifier modifier, int changed, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.kind;
        X.ComposerHolder composer = (X.ComposerHolder) obj;
        ((Integer) obj2).getClass();
        // kind 0 selects JumpToLiveButton, 1 selects StartOverButton and any other value selects
        // JumpToLiveContainer; the Integer argument is cast but not read.
        switch (variant) {
            case 0:
                // Bit 0 of the saved flags is set before H, so changed 6 becomes 7 and 7 stays 7;
                // the other two branches do the same.
                int liveButtonChanged = X.ComposeNodes.H(this.changed | 1);
                PlayerUiKt.JumpToLiveButton(this.onClick, this.modifier, composer, liveButtonChanged);
                return Ya.UnitResult.a;
            case 1:
                int startOverFlags = this.changed | 1;
                int startOverChanged = X.ComposeNodes.H(startOverFlags);
                PlayerUiKt.StartOverButton(this.onClick, this.modifier, composer, startOverChanged);
                return Ya.UnitResult.a;
            default:
                int containerFlags = this.changed | 1;
                int containerChanged = X.ComposeNodes.H(containerFlags);
                PlayerUiKt.JumpToLiveContainer(this.onClick, this.modifier, composer, containerChanged);
                return Ya.UnitResult.a;
        }
    }
}
