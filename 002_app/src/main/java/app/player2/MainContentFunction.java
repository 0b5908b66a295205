/*
 * Holds the inputs of the player control screen and draws them in one of two ways chosen by mode.
 * With mode 0, set by the second constructor, invoke builds the layout directly on the composer: a
 * root box holding a column, whose header contains a title row and an info row, followed by the
 * bottom navigation row and the playback controls. With mode 1, set by the first constructor,
 * invoke only calls PlayerControlsLayer with every stored field. Both paths return
 * Ya.UnitResult.a.
 */
package app.player2;

import java.util.List;

public final class MainContentFunction implements mb.BiArgAction {
    public final float scale;
    public final List items;
    public final boolean enabled;
    public final boolean showBadge;
    public final boolean compact;
    public final boolean dense;
    public final boolean highlighted;
    public final mb.NoArgAction onClick;
    public final mb.NoArgAction onLongClick;
    public final v1 screenState;
    public final S0_2 controlsState;
    public final int selectedIndex;
    public final String title;
    public final boolean muted;
    public final q0.ModifierState shape;
    public final mb.NoArgAction onDismiss;
    public final mb.k_2 onSelect;
    public final boolean focused;
    /**
     * Only 0 and 1 are ever assigned; the switch sends any value other than 0 to the
     * PlayerControlsLayer branch.
     */
    public final int mode;
    public final Double progress;

    /**
     * The changed argument is accepted but not stored; the layer branch uses fixed flags instead.
     */
    public MainContentFunction(String title, v1 screenState, S0_2 controlsState, int selectedIndex, Double progress, boolean enabled, q0.ModifierState shape, List items, mb.NoArgAction onClick, mb.k_2 onSelect, boolean showBadge, float scale, boolean compact, boolean dense, boolean highlighted, boolean muted, boolean focused, mb.NoArgAction onLongClick, mb.NoArgAction onDismiss, int changed) {
        this.mode = 1;
        this.title = title;
        this.screenState = screenState;
        this.controlsState = controlsState;
        this.selectedIndex = selectedIndex;
        this.progress = progress;
        this.enabled = enabled;
        this.shape = shape;
        this.items = items;
        this.onClick = onClick;
        this.onSelect = onSelect;
        this.showBadge = showBadge;
        this.scale = scale;
        this.compact = compact;
        this.dense = dense;
        this.highlighted = highlighted;
        this.muted = muted;
        this.focused = focused;
        this.onLongClick = onLongClick;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                X.ComposerHolder composerHolder = (X.ComposerHolder) obj;
                int changed = ((Integer) obj2).intValue();
                // For example, changed 2 gives (2 & 3) == 2, so shouldCompose is false and T
                // receives bit 0 of changed, which is 0; changed 3 gives true.
                boolean shouldCompose = (changed & 3) != 2;
                X.s_2 composer = (X.s_2) composerHolder;
                // Skips the whole layout when the composer reports nothing to do.
                if (composer.T(changed & 1, shouldCompose)) {
                    l0.k_2 base = l0.k_2.a;
                    l0.ComposeModifier fillWidth = G.e0_2.b(base, 1.0f);
                    J0.S_2 boxPolicy = G.n_2.d(l0.c_2.a, false);
                    int rootHash = Long.hashCode(composer.T);
                    X.p0_2 rootLocals = composer.m();
                    l0.ComposeModifier rootModifier = h2.b_2.C(composer, fillWidth);
                    L0.h_2.B.getClass();
                    L0.f_2 nodeFactory = L0.g_2.b;
                    // Every node follows the same steps: f0, then l(nodeFactory) when S is true or
                    // p0 otherwise, then policy, locals, hash and modifier through the g_2
                    // setters; the column, header, title row and info row repeat this pattern.
                    composer.f0();
                    if (composer.S) {
                        composer.l(nodeFactory);
                    } else {
                        composer.p0();
                    }
                    L0.e_2 setPolicy = L0.g_2.f;
                    X.ComposeNodes.F(composer, boxPolicy, setPolicy);
                    L0.e_2 setLocals = L0.g_2.e;
                    X.ComposeNodes.F(composer, rootLocals, setLocals);
                    Integer rootHashValue = Integer.valueOf(rootHash);
                    L0.e_2 setHash = L0.g_2.g;
                    X.ComposeNodes.w(composer, rootHashValue, setHash);
                    L0.d_2 onAttach = L0.g_2.h;
                    X.ComposeNodes.B(composer, onAttach);
                    L0.e_2 setModifier = L0.g_2.d;
                    X.ComposeNodes.F(composer, rootModifier, setModifier);
                    // These sizes are computed once and reused: sidePadding in both the header and
                    // the navigation modifier, bottomPadding only in the navigation modifier, and
                    // headerPadding only in the header.
                    float sidePadding = a.FileMigrationUtils.x(135.0f, composer);
                    float bottomPadding = a.FileMigrationUtils.x(20.0f, composer);
                    float headerPadding = a.FileMigrationUtils.x(60.0f, composer);
                    // This column modifier is the only place in this branch where scale is used.
                    l0.ComposeModifier columnModifier = G.K_2.s(G.e0_2.b(base, 1.0f), 0.0f, 0.0f, 0.0f, this.scale, 7);
                    G.c_2 verticalArrangement = G.i_2.b;
                    l0.d_2 horizontalAlignment = l0.c_2.m;
                    G.v columnPolicy = G.u_2.a(verticalArrangement, horizontalAlignment, composer, 0);
                    int columnHash = Long.hashCode(composer.T);
                    X.p0_2 columnLocals = composer.m();
                    l0.ComposeModifier columnNodeModifier = h2.b_2.C(composer, columnModifier);
                    composer.f0();
                    if (composer.S) {
                        composer.l(nodeFactory);
                    } else {
                        composer.p0();
                    }
                    X.ComposeNodes.F(composer, columnPolicy, setPolicy);
                    X.ComposeNodes.F(composer, columnLocals, setLocals);
                    // A0_2.l receives the hash, composer, hash setter and onAttach, taking the
                    // place of the separate w and B calls made for the root.
                    androidx.fragment.app.A0_2.l(columnHash, composer, setHash, composer, onAttach);
                    X.ComposeNodes.F(composer, columnNodeModifier, setModifier);
                    l0.ComposeModifier headerModifier = G.K_2.p(G.e0_2.d(base, 1.0f), sidePadding, headerPadding);
                    G.v headerPolicy = G.u_2.a(verticalArrangement, horizontalAlignment, composer, 0);
                    int headerHash = Long.hashCode(composer.T);
                    X.p0_2 headerLocals = composer.m();
                    l0.ComposeModifier headerNodeModifier = h2.b_2.C(composer, headerModifier);
                    composer.f0();
                    if (composer.S) {
                        composer.l(nodeFactory);
                    } else {
                        composer.p0();
                    }
                    X.ComposeNodes.F(composer, headerPolicy, setPolicy);
                    X.ComposeNodes.F(composer, headerLocals, setLocals);
                    androidx.fragment.app.A0_2.l(headerHash, composer, setHash, composer, onAttach);
                    X.ComposeNodes.F(composer, headerNodeModifier, setModifier);
                    l0.ComposeModifier titleRowModifier = G.e0_2.d(base, 1.0f);
                    l0.e_2 titleRowAlignment = l0.c_2.k;
                    G.e_2 rowArrangement = G.i_2.a;
                    G.a0_2 titleRowPolicy = G.Y_2.a(rowArrangement, titleRowAlignment, composer, 48);
                    int titleRowHash = Long.hashCode(composer.T);
                    X.p0_2 titleRowLocals = composer.m();
                    l0.ComposeModifier titleRowNodeModifier = h2.b_2.C(composer, titleRowModifier);
                    composer.f0();
                    if (composer.S) {
                        composer.l(nodeFactory);
                    } else {
                        composer.p0();
                    }
                    X.ComposeNodes.F(composer, titleRowPolicy, setPolicy);
                    X.ComposeNodes.F(composer, titleRowLocals, setLocals);
                    androidx.fragment.app.A0_2.l(titleRowHash, composer, setHash, composer, onAttach);
                    X.ComposeNodes.F(composer, titleRowNodeModifier, setModifier);
                    G.b0_2 rowScope = G.b0_2.a;
                    long titleColor = s0.o_2.c(3740398065L);
                    long titleSize = a.FileMigrationUtils.y(36.0f, composer);
                    Y0.t titleWeight = Y0.t.g;
                    Y0.l_2 titleFont = B5.d_2.c;
                    l0.ComposeModifier titleModifier = G.b0_2.b(rowScope, 1.0f);
                    T.E0_2.c(this.title, titleModifier, titleColor, titleSize, titleWeight, titleFont, 0L, null, 0L, 0, false, 0, 0, null, composer, 14156160, 0,
                            261928);
                    app.chart.F_2.a(null, 0L, composer, 0, 3);
                    // This closes the title row; the info row that follows is opened inside the
                    // still-open header.
                    composer.q(true);
                    v1 state = this.screenState;
                    d5.ContentItem currentItem = state.h;
                    // This is read before the item branch, so a null current item gives no live
                    // badge.
                    boolean showLiveBadge = currentItem != null ? currentItem.i : false;
                    G.a0_2 infoRowPolicy = G.Y_2.a(rowArrangement, l0.c_2.l, composer, 48);
                    int infoRowHash = Long.hashCode(composer.T);
                    X.p0_2 infoRowLocals = composer.m();
                    l0.ComposeModifier infoRowNodeModifier = h2.b_2.C(composer, base);
                    composer.f0();
                    if (composer.S) {
                        composer.l(nodeFactory);
                    } else {
                        composer.p0();
                    }
                    X.ComposeNodes.F(composer, infoRowPolicy, setPolicy);
                    X.ComposeNodes.F(composer, infoRowLocals, setLocals);
                    androidx.fragment.app.A0_2.l(infoRowHash, composer, setHash, composer, onAttach);
                    X.ComposeNodes.F(composer, infoRowNodeModifier, setModifier);
                    d5.ContentItem item = state.h;
                    // The null and non-null cases open groups with different keys, so the composer
                    // keeps the two layouts apart; each branch closes its own group with q(false).
                    if (item == null) {
                        composer.b0(419503077);
                        composer.q(false);
                    } else {
                        composer.b0(419503078);
                        float itemSize = a.FileMigrationUtils.x(15.0f, composer);
                        app.chart.J_2.a(item, state.i, null, false, itemSize, composer, 0, 12);
                        composer.q(false);
                    }
                    // Either branch opens a group with its own key, and the single q(false) after
                    // the if closes whichever one was opened.
                    if (showLiveBadge) {
                        composer.b0(419859981);
                        B.A_2.b(a.FileMigrationUtils.H(2131230993, composer, 0), "Live", G.e0_2.j(G.K_2.s(base, a.FileMigrationUtils.x(25.0f, composer), a.FileMigrationUtils.x(15.0f, composer), 0.0f, 0.0f, 12), a.FileMigrationUtils.x(70.0f, composer), a.FileMigrationUtils.x(32.0f, composer)), null, null, 0.0f, null, composer, 56, 120);
                    } else {
                        composer.b0(414446389);
                    }
                    composer.q(false);
                    // These two calls close the info row and the header, leaving the column open
                    // for the navigation row and the controls.
                    composer.q(true);
                    composer.q(true);
                    G.K_2.e(composer, G.w_2.a());
                    l0.ComposeModifier navModifier = G.K_2.r(G.e0_2.d(base, 1.0f), sidePadding, 12, sidePadding, bottomPadding);
                    PlayerUiKt.BottomNavRow(navModifier, this.items, this.enabled, this.showBadge, this.compact, this.dense, this.highlighted, this.onClick, this.onLongClick, composer, 0);
                    l0.ComposeModifier controlsModifier = G.K_2.s(B.A_2.n(q0.d_2.k(base, this.shape), false, null, 3), 0.0f, 0.0f, 0.0f, 0, 7);
                    // The controls get the shape-based modifier built above, along with onDismiss,
                    // onSelect and the focus flag; the change flags are 0.
                    PlayerUiKt.PlaybackControls(state, this.controlsState, this.selectedIndex, this.progress, this.muted, controlsModifier, this.onDismiss, this.onSelect, this.focused, composer, 0);
                    // These close the column and then the root box, so all five nodes opened above
                    // are closed.
                    composer.q(true);
                    composer.q(true);
                } else {
                    // W runs only when T declined the layout.
                    composer.W();
                }
                return Ya.UnitResult.a;
            default:
                X.ComposerHolder layerComposer = (X.ComposerHolder) obj;
                ((Integer) obj2).getClass();
                // The flags are a fixed constant here and do not depend on any caller value.
                int layerChanged = X.ComposeNodes.H(806879233);
                PlayerUiKt.PlayerControlsLayer(this.title, this.screenState, this.controlsState, this.selectedIndex, this.progress, this.enabled, this.shape, this.items, this.onClick, this.onSelect, this.showBadge, this.scale, this.compact, this.dense, this.highlighted, this.muted, this.focused, this.onLongClick, this.onDismiss, layerComposer, layerChanged);
                return Ya.UnitResult.a;
        }
    }

    /**
     * Sets mode 0 for the inline layout; no change flags are taken.
     */
    public MainContentFunction(float scale, List items, boolean enabled, boolean showBadge, boolean compact, boolean dense, boolean highlighted, mb.NoArgAction onClick, mb.NoArgAction onLongClick, v1 screenState, S0_2 controlsState, int selectedIndex, Double progress, boolean muted, q0.ModifierState shape, mb.NoArgAction onDismiss, mb.k_2 onSelect, boolean focused, String title) {
        this.mode = 0;
        this.scale = scale;
        this.items = items;
        this.enabled = enabled;
        this.showBadge = showBadge;
        this.compact = compact;
        this.dense = dense;
        this.highlighted = highlighted;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.screenState = screenState;
        this.controlsState = controlsState;
        this.selectedIndex = selectedIndex;
        this.progress = progress;
        this.muted = muted;
        this.shape = shape;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        this.focused = focused;
        this.title = title;
    }
}
