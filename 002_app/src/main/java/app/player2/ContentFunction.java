/*
 * Runs IconLabelButton again with the eight values captured at construction and the composer
 * passed to invoke.
 */
package app.player2;

public final class ContentFunction implements mb.BiArgAction {
    public final int width;
    public final int height;
    public final String label;
    public final String subtitle;
    public final l0.ComposeModifier modifier;
    public final boolean enabled;
    public final int changed;
    public final int defaults;

    public ContentFunction(int width, int height, String label, String subtitle, l0.ComposeModifier modifier, boolean enabled, int changed, int defaults) {
        this.width = width;
        this.height = height;
        this.label = label;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        X.ComposerHolder composer = (X.ComposerHolder) obj;
        ((Integer) obj2).getClass();
        // Only changed gets bit 0 set before H, while defaults is passed as stored; for example,
        // changed 4 and defaults 2 go in as H(5) and 2.
        int updatedChanged = X.ComposeNodes.H(this.changed | 1);
        PlayerUiKt.IconLabelButton(this.width, this.height, this.label, this.subtitle, this.modifier, this.enabled, composer, updatedChanged, this.defaults);
        return Ya.UnitResult.a;
    }
}
