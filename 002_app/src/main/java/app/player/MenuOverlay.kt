/*
 * Builds the full-screen player menu overlay when invoked, using its second argument as the
 * composer. A root box holds, in order: an optional scrim; a back button when a focused item
 * exists; an action button or a badge button, chosen by compact; and a focusable, key-filtering
 * container with MenuContent. That container also holds an animated gradient tied to menuOpen, the
 * NavigationMenu and a bottom fade on the Home and MILB screens. An animated hint comes last.
 * Handler objects are read back through impl.Q and replaced through impl.m0 only when the values
 * they capture change or the X.m.a marker is read. Every optional section calls impl.b0 in both
 * branches, each followed by impl.q.
 */
package app.player

import app.controls.BackButtons
import app.menu.NavigationMenu
import app.model.ContentItem
import app.model.ContentItemState
import app.navigation.NavTab
import app.theme.AppColors
import app.ui.Dimens
import app.widgets.PlayerButtons
import java.util.ArrayList
import java.util.Arrays

class MenuOverlay(
    val visible: Boolean,
    val uiState: UiState,
    val compact: Boolean,
    val selectedItem: ContentItem?,
    val colorPrimary: q0.w_2,
    val colorSecondary: q0.w_2,
    val colorTertiary: q0.w_2,
    val onDismiss: mb.a_2,
    val visibleState: X.a0_2,
    val count: Int?,
    val isLoading: Boolean,
    val enabled: Boolean,
    val isTablet: Boolean,
    val backgroundColor: q0.w_2,
    val onSelect: mb.k_2,
    val onRetry: mb.k_2,
    val screenState: ContentItemState,
    val onBack: mb.a_2,
    val onFocus: mb.a_2,
    val onRefresh: mb.a_2,
    val tabState: X.a0_2,
    val shape: f0.d_2,
    val surfaceColor: q0.w_2,
    val focusState: X.a0_2,
    val scrollState: X.Z_2,
    val focusFlag: X.Z_2,
    val layoutState: X.Z_2,
    val hintState: X.a0_2,
    val menuOpen: X.a0_2
) : mb.o_2 {
    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        val composer = o2 as X.n_2
        val companion = l0.k_2.a
        val rootModifier = G.e0_2.b(companion, 1.0f)
        val topStart = l0.c_2.a
        val rootPolicy = G.n_2.d(topStart, false)
        val impl = composer as X.s_2
        val rootHash = impl.T.hashCode()
        val rootLocals = impl.m()
        val rootMaterialized = h2.b_2.C(composer, rootModifier)
        val nodeFactory = L0.g_2.b
        // Each box is set up the same way: impl.l with the node factory when impl.S is true,
        // impl.p0 otherwise. Then the X.t calls apply the policy, locals, hash and materialized
        // modifier in that order. Every nested box below repeats this sequence with its own
        // modifier.
        impl.f0()
        if (impl.S) {
            impl.l(nodeFactory)
        } else {
            impl.p0()
        }
        val setPolicy = L0.g_2.f
        X.t.F(composer, rootPolicy, setPolicy)
        val setLocals = L0.g_2.e
        X.t.F(composer, rootLocals, setLocals)
        val setHash = L0.g_2.g
        X.t.w(composer, rootHash, setHash)
        val updateHash = L0.g_2.h
        X.t.B(composer, updateHash)
        val setModifier = L0.g_2.d
        X.t.F(composer, rootMaterialized, setModifier)
        val boxScope = G.r_2.a

        // Scrim behind the overlay: solid on the EPG screen, a gradient elsewhere
        if (visible) {
            impl.b0(-1124455740)
            val scrimModifier: l0.n_2
            // The EPG scrim is AppColors.Scrim at 0.85 alpha. The gradient uses 0.87, 0.1 and 0.87
            // alpha at stops 0.1, 0.3 and 0.5, so the band around 0.3 is nearly clear while the
            // edges stay dark.
            if (uiState.screenType == MenuScreenType.EPG) {
                scrimModifier = B.A_2.f(G.e0_2.b(companion, 1.0f), s0.t.c(AppColors.Scrim, 0.85f), s0.o_2.b)
            } else {
                val fill = G.e0_2.b(companion, 1.0f)
                val color = AppColors.Scrim
                val stops = arrayOf(
                    Ya.l_2(0.1f, s0.t(s0.t.c(color, 0.87f))),
                    Ya.l_2(0.3f, s0.t(s0.t.c(color, 0.1f))),
                    Ya.l_2(0.5f, s0.t(s0.t.c(color, 0.87f)))
                )
                scrimModifier = B.A_2.e(fill, androidx.lifecycle.i0_2.c0(stops))
            }
            G.n_2.a(scrimModifier, composer, 0)
        } else {
            impl.b0(-1139464204)
        }
        impl.q(false)

        // Both flags need visible, and compact picks between them, so at most one is true. As a
        // result, anyButtons is simply equal to visible.
        val showButtons = !compact && visible
        val showBadge = compact && visible
        val anyButtons = showButtons || showBadge
        val topPadding = Dimens.dp(60.0f, composer)
        val focusedItem = uiState.focusedItem
        val firstTarget: q0.w_2
        // firstTarget is colorPrimary in both branches, so whether a focused item exists never
        // changes it; only the back button's presence depends on it.
        if (focusedItem == null) {
            impl.b0(-1123131824)
            impl.q(false)
            firstTarget = colorPrimary
        } else {
            impl.b0(-1123131823)
            val backModifier = G.K_2.s(boxScope.a(companion, l0.c_2.b), 0.0f, topPadding, 0.0f, 0.0f, 13)
            val backPolicy = G.n_2.d(topStart, false)
            val backHash = impl.T.hashCode()
            val backLocals = impl.m()
            val backMaterialized = h2.b_2.C(composer, backModifier)
            impl.f0()
            if (impl.S) {
                impl.l(nodeFactory)
            } else {
                impl.p0()
            }
            X.t.F(composer, backPolicy, setPolicy)
            X.t.F(composer, backLocals, setLocals)
            X.t.w(composer, backHash, setHash)
            X.t.B(composer, updateHash)
            X.t.F(composer, backMaterialized, setModifier)
            val defaultRequester = q0.w_2.c
            firstTarget = colorPrimary
            // Because anyButtons equals visible, up navigation falls back to q0.w_2.c whenever the
            // overlay is hidden. When it is shown, up navigation points at colorPrimary.
            val upTarget = if (anyButtons) colorPrimary else defaultRequester
            BackButtons.BackButton(null, colorSecondary, colorTertiary, defaultRequester, upTarget, defaultRequester, onDismiss, composer, 3462)
            impl.q(true)
            impl.q(false)
        }

        val topEnd = l0.c_2.c
        val empty = X.m.a
        if (showButtons) {
            impl.b0(-1122233102)
            // The badge box below uses the same topEnd alignment and the same G.K_2.s arguments.
            // Since showButtons and showBadge are exclusive, both controls take one shared spot.
            val buttonModifier = G.K_2.s(boxScope.a(companion, topEnd), 0.0f, topPadding, Dimens.dp(90.0f, composer), 0.0f, 9)
            val buttonPolicy = G.n_2.d(topStart, false)
            val buttonHash = impl.T.hashCode()
            val buttonLocals = impl.m()
            val buttonMaterialized = h2.b_2.C(composer, buttonModifier)
            impl.f0()
            if (impl.S) {
                impl.l(nodeFactory)
            } else {
                impl.p0()
            }
            X.t.F(composer, buttonPolicy, setPolicy)
            X.t.F(composer, buttonLocals, setLocals)
            X.t.w(composer, buttonHash, setHash)
            X.t.B(composer, updateHash)
            X.t.F(composer, buttonMaterialized, setModifier)
            val defaultRequester = q0.w_2.c
            // Down navigation targets colorSecondary, which the back button also receives, only
            // when a focused item exists. Otherwise it falls back to q0.w_2.c.
            val downTarget = if (focusedItem != null) colorSecondary else defaultRequester
            var buttonAction = impl.Q()
            // No input is compared here, so this StateSetterLambda is built only on the first call
            // and then always reused. It and the badge's handler differ only in the id passed, 0
            // here and 2 there.
            if (buttonAction === empty) {
                buttonAction = StateSetterLambda(visibleState, 0)
                impl.m0(buttonAction)
            }
            PlayerButtons.ActionButton(null, firstTarget, colorTertiary, downTarget, defaultRequester, defaultRequester, buttonAction as mb.a_2, composer, 1573296)
            impl.q(true)
        } else {
            impl.b0(-1139464204)
        }
        impl.q(false)

        if (showBadge) {
            impl.b0(-1121363769)
            val badgeModifier = G.K_2.s(boxScope.a(companion, topEnd), 0.0f, topPadding, Dimens.dp(90.0f, composer), 0.0f, 9)
            val badgePolicy = G.n_2.d(topStart, false)
            val badgeHash = impl.T.hashCode()
            val badgeLocals = impl.m()
            val badgeMaterialized = h2.b_2.C(composer, badgeModifier)
            impl.f0()
            if (impl.S) {
                impl.l(nodeFactory)
            } else {
                impl.p0()
            }
            X.t.F(composer, badgePolicy, setPolicy)
            X.t.F(composer, badgeLocals, setLocals)
            X.t.w(composer, badgeHash, setHash)
            X.t.B(composer, updateHash)
            X.t.F(composer, badgeMaterialized, setModifier)
            val defaultRequester = q0.w_2.c
            val downTarget = if (focusedItem != null) colorSecondary else defaultRequester
            var badgeAction = impl.Q()
            if (badgeAction === empty) {
                badgeAction = StateSetterLambda(visibleState, 2)
                impl.m0(badgeAction)
            }
            // count and isLoading reach only the badge; the action button in compact-off mode
            // shows neither.
            PlayerButtons.BadgeButton(count, isLoading, null, firstTarget, colorTertiary, downTarget, defaultRequester, defaultRequester, badgeAction as mb.a_2, composer, 100690944)
            impl.q(true)
        } else {
            impl.b0(-1139464204)
        }
        impl.q(false)

        val menuModifier = G.e0_2.b(companion, 1.0f)
        val menuPolicy = G.n_2.d(topStart, false)
        val menuHash = impl.T.hashCode()
        val menuLocals = impl.m()
        val menuMaterialized = h2.b_2.C(composer, menuModifier)
        impl.f0()
        if (impl.S) {
            impl.l(nodeFactory)
        } else {
            impl.p0()
        }
        X.t.F(composer, menuPolicy, setPolicy)
        X.t.F(composer, menuLocals, setLocals)
        X.t.w(composer, menuHash, setHash)
        X.t.B(composer, updateHash)
        X.t.F(composer, menuMaterialized, setModifier)
        val menuStart = Dimens.dp(180.0f, composer)
        // colorTertiary is attached through q0.d_2.k before B.A_2.l. Then the focus-change
        // handler, the key filter and the focus properties are layered on in that order before
        // G.K_2.a draws MenuContent inside.
        val focusModifier = B.A_2.l(q0.d_2.k(G.K_2.s(G.e0_2.b(companion, 1.0f), menuStart, 0.0f, 0.0f, 0.0f, 14), colorTertiary))
        var focusChange = impl.Q()
        if (focusChange === empty) {
            // StateSetterAction captures only tabState, which is never compared, so like the
            // button handlers it is created once.
            focusChange = StateSetterAction(tabState, 0)
            impl.m0(focusChange)
        }
        val withFocus = q0.d_2.t(focusModifier, focusChange as mb.k_2)
        val item = selectedItem
        // The key filter captures selectedItem, enabled and visible by value, so it is rebuilt
        // whenever any of the three changes. backgroundColor and visibleState are passed but not
        // compared. They must be a focus.ModifierState and a runtime.ValueHolder respectively, or
        // the casts throw.
        val keyChanged = impl.i(item) or impl.h(enabled) or impl.h(visible)
        var keyHandler = impl.Q()
        if (keyChanged || keyHandler === empty) {
            keyHandler = KeyEventFilter(item, enabled, visible, backgroundColor as focus.ModifierState, visibleState as runtime.ValueHolder)
            impl.m0(keyHandler)
        }
        val withKeys = D0.d_2.e(withFocus, keyHandler as mb.k_2)
        val stateChanged = impl.i(uiState)
        var focusProperties = impl.Q()
        // The focus properties are rebuilt only when uiState changes. A new backgroundColor or
        // colorSecondary alone keeps the previous FocusPropertiesSetter.
        if (stateChanged || focusProperties === empty) {
            focusProperties = FocusPropertiesSetter(backgroundColor, uiState, colorSecondary, 1)
            impl.m0(focusProperties)
        }
        G.K_2.a(
            q0.d_2.i(withKeys, focusProperties as mb.k_2), null,
            f0.i_2.c(
                -156274190,
                MenuContent(shape, uiState, surfaceColor, backgroundColor, focusState, colorSecondary, isTablet, scrollState, focusFlag, layoutState, hintState),
                composer
            ),
            composer, 3072, 6
        )

        // Darkens the screen while the side menu is open
        val scrimAlpha = z.g_2.b(
            if (menuOpen.value as Boolean) 1.0f else 0.0f, z.d_2.m(240, 6, null),
            "menuScrimAlpha", composer, 3120, 20
        )
        // scrimAlpha animates toward 1 when menuOpen holds true and toward 0 otherwise. Drawing
        // depends on the animated value rather than on menuOpen, so the gradient keeps showing
        // while it fades out and stops only once it reaches 0.
        if ((scrimAlpha.value as Number).toFloat() > 0.0f) {
            impl.b0(-523376639)
            val scrimFill = G.e0_2.b(companion, 1.0f)
            // The first two stops have alpha scrimAlpha times 0.87; for example, 0.5 gives 0.435.
            // The last stop is fully transparent, so the shade is flat up to 0.1875 and fades to
            // nothing by 0.5.
            val stops = arrayOf(
                Ya.l_2(0.0f, s0.t(s0.t.c(s0.o_2.c(4279045389L), (scrimAlpha.value as Number).toFloat() * 0.87f))),
                Ya.l_2(0.1875f, s0.t(s0.t.c(s0.o_2.c(4279045389L), (scrimAlpha.value as Number).toFloat() * 0.87f))),
                Ya.l_2(0.5f, s0.t(s0.t.c(s0.o_2.c(4279045389L), 0.0f)))
            )
            val copiedStops = Arrays.copyOf(stops, 3)
            // Packed offsets: start (0, 0), end (infinity, 0)
            val start = (java.lang.Float.floatToRawIntBits(0.0f).toLong() shl 32) or
                (java.lang.Float.floatToRawIntBits(0.0f).toLong() and 0xffffffffL)
            val end = (java.lang.Float.floatToRawIntBits(Float.POSITIVE_INFINITY).toLong() shl 32) or
                (java.lang.Float.floatToRawIntBits(0.0f).toLong() and 0xffffffffL)
            // The stop pairs are split index by index into parallel color and offset lists of
            // equal length. s0.G_2 takes them separately, along with the packed start and end.
            val colorCount = copiedStops.size
            val colors = ArrayList<s0.t>(colorCount)
            for (index in 0 until colorCount) {
                val color = (copiedStops[index].b as s0.t).a
                colors.add(s0.t(color))
            }
            val offsetCount = copiedStops.size
            val offsets = ArrayList<Float>(offsetCount)
            for (index in 0 until offsetCount) {
                offsets.add((copiedStops[index].a as Number).toFloat())
            }
            G.n_2.a(B.A_2.e(scrimFill, s0.G_2(colors, offsets, start, end)), composer, 0)
            impl.q(false)
        } else {
            impl.b0(-545221254)
            impl.q(false)
        }

        val screenType = uiState.screenType
        // The when has no else branch, so these three are all of MenuScreenType's cases. Each maps
        // to the NavTab of the same name, and adding a screen type means adding a branch here.
        val tab = when (screenType) {
            MenuScreenType.Home -> NavTab.Home
            MenuScreenType.MILB -> NavTab.MILB
            MenuScreenType.EPG -> NavTab.EPG
        }
        // On tablets the menu is always expanded; otherwise it follows focusState.
        val menuExpanded = isTablet || (focusState.value as Boolean)
        val select = onSelect
        // The select handler is rebuilt when onSelect or uiState changes. The retry handler is
        // rebuilt only when onRetry changes, since menuOpen is not compared. The focus action is
        // rebuilt only when uiState changes; colorTertiary, scrollState and focusFlag are captured
        // without being compared.
        val selectChanged = impl.g(select) or impl.i(uiState)
        var selectHandler = impl.Q()
        if (selectChanged || selectHandler === empty) {
            selectHandler = SelectHandler(select, uiState, colorTertiary, scrollState, focusFlag, 0)
            impl.m0(selectHandler)
        }
        val retry = onRetry
        val retryChanged = impl.g(retry)
        var retryHandler = impl.Q()
        if (retryChanged || retryHandler === empty) {
            retryHandler = RetryHandler(retry, menuOpen, 0)
            impl.m0(retryHandler)
        }
        val uiStateChanged = impl.i(uiState)
        var focusAction = impl.Q()
        if (uiStateChanged || focusAction === empty) {
            focusAction = FocusAction(uiState, colorTertiary, scrollState, focusFlag, 1)
            impl.m0(focusAction)
        }
        NavigationMenu.Menu(
            backgroundColor, colorTertiary, tab, menuExpanded, selectHandler as mb.k_2, retryHandler as mb.k_2,
            focusAction as mb.a_2, compact, screenState, onBack, onFocus, onRefresh, composer, 54
        )

        // Bottom fade on the Home and MILB screens
        if (screenType != MenuScreenType.Home && screenType != MenuScreenType.MILB) {
            impl.b0(-545221254)
            impl.q(false)
        } else {
            impl.b0(-520914154)
            // The fade is sized with a raw 70.0f passed to G.e0_2.e, unlike the other spacings
            // here, which go through Dimens.dp.
            val bottomModifier = G.e0_2.e(G.e0_2.d(boxScope.a(companion, l0.c_2.g), 1.0f), 70.0f)
            val colors = arrayOf(s0.t(s0.t.g), s0.t(s0.t.b))
            G.n_2.a(B.A_2.e(bottomModifier, androidx.lifecycle.i0_2.b0(sb.F_2.K(*colors))), composer, 0)
            impl.q(false)
        }
        impl.q(true)

        // The hint appears only while hintState holds true and no item is selected. Enter and exit
        // use equal z.d_2.m specs built from 300, and the hint is aligned with boxScope to
        // l0.c_2.i.
        val showHint = (hintState.value as Boolean) && item == null
        val enter = y.J_2.a(z.d_2.m(300, 6, null), 2)
        val exit = y.J_2.b(z.d_2.m(300, 6, null), 2)
        y.w_2.b(
            showHint,
            G.K_2.s(boxScope.a(companion, l0.c_2.i), 0.0f, 0.0f, Dimens.dp(36.0f, composer), Dimens.dp(20.0f, composer), 3),
            enter, exit, null, PlayerHelpers.hintContent, composer, 200064, 16
        )
        impl.q(true)
        return Ya.C_2.a
    }
}
