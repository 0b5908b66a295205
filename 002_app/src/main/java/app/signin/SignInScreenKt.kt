/*
 * Draws a sign-in and team-browsing screen from a SignInState value. SignInContent picks the
 * layout by state: for TeamsLoaded, a row of team thumbnails (TeamItems), a title row with a
 * follow-all control (StatusMessage) and a player list (TeamSelector); for TeamsPreview, the same
 * three parts with fixed flags plus a sign-in prompt; for SignInRequired, SignInPrompt only; for
 * LoadFailed, the retry prompt AuthPrompt. LoadingIndicator is added while the state is Loading or
 * Reloading. SignInContent holds the shared values (team, scroll and player indexes, a scroll
 * phase, the focused area and a map of requesters keyed by team id) and passes them down with
 * handler objects built from them. Each drawing function folds its inputs into a dirty bit mask,
 * skips its body when impl.T returns false, and ends by giving the scope from impl.u() a recompose
 * object holding its arguments.
 */
package app.signin

import B.A_2
import C.M0_2
import C.x0_2
import G.K_2
import G.Y_2
import G.b0_2
import G.e0_2
import T.E0_2
import T.U_2
import V0.L_2
import X.E_2
import X.Z_2
import X.a0_2
import X.h0_2
import Ya.C_2
import androidx.fragment.app.A0_2
import androidx.lifecycle.i0_2
import com.valsafen.android.ui.c0_2
import model.Player
import model.Team
import option.FollowAllOption
import app.ui.option.ThumbnailOption
import sb.F_2
import state.LoadFailed
import state.Loading
import state.Reloading
import state.SignInRequired
import state.SignInState
import state.TeamsLoaded
import state.TeamsPreview
import app.chart.TeamItemCallback
import theme.Fonts
import app.player.StateSetterAction
import app.player.StateSetterLambda as StateSetterClick

const val TEAM_DEFAULT_INDEX = 0

/**
 * Fill colour of the outer rounded container in SignInContent.
 */
val ColorBackground = s0.o_2.c(3725397261L)
/**
 * Colour of the 1-unit borders drawn around the outer container and the TeamItems frame.
 */
val ColorOnSurface = s0.o_2.b(569504241)
/**
 * Text colour of the AuthPrompt title, the StatusMessage title and the TeamSelector empty message;
 * LoadingIndicator builds the same value inline from the same number.
 */
val ColorSecondary = s0.o_2.c(3740398065L)

// Title with a focusable retry button below it.
fun AuthPrompt(
    focused: Boolean,
    focusRequester: q0.w_2,
    onFocus: mb.a_2,
    onKey: mb.k_2,
    modifier: l0.n_2,
    composer: X.n_2,
    changed: Int,
) {
    val impl = composer as X.s_2
    // Each function opens its group with its own constant key, and no two functions in the shown
    // code share one.
    impl.d0(1921936597)
    // Only focused and onKey are checked here; the other parameters' fields come straight from
    // changed. Example: with changed 0, a true focused check and a false onKey check give dirty =
    // 4 | 1024 = 1028.
    val dirty = changed or (if (impl.h(focused)) 4 else 2) or (if (impl.i(onKey)) 2048 else 1024)
    // 0x2493 keeps bit 0 and the low bit of each of the five fields, and 9362 is the same mask
    // without bit 0. The body is skipped only when all five low bits are set and bit 0 is clear.
    // With changed = 25008 from SignInContent, 16, 128 and 8192 are already set, so the skip
    // happens exactly when both the focused and the onKey checks return false.
    if (impl.T(dirty and 1, (dirty and 0x2493) != 9362)) {
        val paddedModifier = K_2.q(a.a_2.x(42.0f, impl), 0.0f, 2, modifier)
        val centerHorizontally = l0.c_2.n
        val column = G.u_2.a(G.i_2.g(a.a_2.x(36.0f, impl)), centerHorizontally, impl, 48)
        val compositeKeyHash = impl.T.hashCode()
        val localMap = impl.m()
        val materialized = h2.b_2.C(impl, paddedModifier)
        val constructor = L0.g_2.b
        // impl.S chooses between impl.l(constructor) and impl.p0(). Either way, the five setters
        // below follow in the same order, and each node opened this way needs a matching
        // impl.q(true) later.
        impl.f0()
        if (impl.S) {
            impl.l(constructor)
        } else {
            impl.p0()
        }
        val setMeasurePolicy = L0.g_2.f
        X.t.F(impl, column, setMeasurePolicy)
        val setLocals = L0.g_2.e
        X.t.F(impl, localMap, setLocals)
        val setKeyHash = L0.g_2.g
        X.t.w(impl, compositeKeyHash, setKeyHash)
        val attach = L0.g_2.h
        X.t.B(impl, attach)
        val setModifier = L0.g_2.d
        X.t.F(impl, materialized, setModifier)
        val modifierCompanion = l0.k_2.a
        K_2.e(impl, G.w_2.a())
        val title = e4.a_2.n0(impl, 2131886225)
        val fontFamily = Fonts.primary
        val titleWeight = Y0.t.g
        val titleSize = a.a_2.y(22.0f, impl)
        val titleLineHeight = a.a_2.y(22.0f, impl)
        val titleSpacing = H8.b_2.B(0)
        val titleStyle = L_2(titleSize, titleWeight, fontFamily, titleSpacing, null, titleLineHeight, 16613209)
        E0_2.c(title, null, ColorSecondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, impl, 384, 0, 131066)
        // focused picks one of two colour constants, so the button fill changes whenever focused
        // flips. focusRequester is attached last in this chain.
        val buttonModifier = q0.d_2.k(
            A_2.f(
                e0_2.e(e0_2.d(modifierCompanion, 1.0f), a.a_2.x(44.0f, impl)),
                s0.o_2.c(if (focused) 4176605681L else 2582770161L),
                M.f_2.b(a.a_2.x(8.0f, impl)),
            ),
            focusRequester,
        )
        // The wrapper is built only when the held value is X.m.a, so it keeps the onFocus given on
        // the first pass. Its tag is 3, while SignInPrompt passes 2 and TeamSelector passes 1 to
        // the same Fc.n_2.
        var focusChanged = impl.Q()
        if (focusChanged === X.m.a) {
            focusChanged = Fc.n_2(onFocus, 3)
            impl.m0(focusChanged)
        }
        // Wrapping order: the focus-change wrapper sits on buttonModifier, A_2.n wraps that, and
        // onKey is attached outermost through D0.d_2.e.
        val interactiveModifier = D0.d_2.e(A_2.n(q0.d_2.t(buttonModifier, focusChanged as mb.k_2), false, null, 3), onKey)
        val box = G.n_2.d(l0.c_2.e, false)
        val boxKeyHash = impl.T.hashCode()
        val boxLocalMap = impl.m()
        val boxMaterialized = h2.b_2.C(impl, interactiveModifier)
        impl.f0()
        if (impl.S) {
            impl.l(constructor)
        } else {
            impl.p0()
        }
        X.t.F(impl, box, setMeasurePolicy)
        X.t.F(impl, boxLocalMap, setLocals)
        A0_2.l(boxKeyHash, impl, setKeyHash, impl, attach)
        X.t.F(impl, boxMaterialized, setModifier)
        val buttonText = e4.a_2.n0(impl, 2131886227)
        val buttonWeight = Y0.t.h
        val buttonSize = a.a_2.y(21.0f, impl)
        val buttonLineHeight = a.a_2.y(21.0f, impl)
        val buttonSpacing = a.a_2.y(0.21f, impl)
        val buttonStyle = L_2(buttonSize, buttonWeight, fontFamily, buttonSpacing, null, buttonLineHeight, 16645977)
        E0_2.c(buttonText, null, s0.t.b, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, buttonStyle, impl, 384, 0, 131066)
        // Closes the button box. The second impl.q(true) below closes the column opened at the
        // top.
        impl.q(true)
        K_2.e(impl, G.w_2.a())
        impl.q(true)
    } else {
        impl.W()
    }
    // The recompose object is set on every pass, skipped or not, and carries the original changed
    // rather than dirty. The trailing 1 marks AuthPrompt, while SignInPrompt passes 0 to the same
    // class.
    val scope = impl.u()
    if (scope != null) {
        scope.d = PromptRecompose(focused, focusRequester, onFocus, onKey, modifier, changed, 1)
    }
}

// Progress indicator centred in a full-size box.
fun LoadingIndicator(modifier: l0.k_2?, composer: X.n_2, changed: Int) {
    var currentModifier = modifier
    val impl = composer as X.s_2
    impl.d0(-1357137981)
    // OR-ing in 6 sets the value 2 in the modifier field, so the modifier is never checked.
    val dirty = changed or 6
    // Because dirty always holds 2, dirty and 3 is 2 or 3, so the second argument is true exactly
    // when bit 0 of changed is set. SignInContent passes changed = 0, so both arguments are 0
    // there.
    if (impl.T(dirty and 1, (dirty and 3) != 2)) {
        // In the drawing branch the argument is replaced by l0.k_2.a, so the layout never uses the
        // caller's modifier, and the recompose object below receives this replacement.
        currentModifier = l0.k_2.a
        val fillModifier = e0_2.b(currentModifier, 1.0f)
        val box = G.n_2.d(l0.c_2.e, false)
        val compositeKeyHash = impl.T.hashCode()
        val localMap = impl.m()
        val materialized = h2.b_2.C(impl, fillModifier)
        val constructor = L0.g_2.b
        impl.f0()
        if (impl.S) {
            impl.l(constructor)
        } else {
            impl.p0()
        }
        X.t.F(impl, box, L0.g_2.f)
        X.t.F(impl, localMap, L0.g_2.e)
        X.t.w(impl, compositeKeyHash, L0.g_2.g)
        X.t.B(impl, L0.g_2.h)
        X.t.F(impl, materialized, L0.g_2.d)
        val indicatorColor = s0.o_2.c(3740398065L)
        // The colour number here is the same one ColorSecondary is built from. The size 40 goes
        // through e0_2.i on the replaced modifier.
        U_2.a(e0_2.i(currentModifier, a.a_2.x(40.0f, impl)), indicatorColor, 0.0f, 0L, 0, 0.0f, impl, 48, 60)
        impl.q(true)
    } else {
        impl.W()
    }
    val scope = impl.u()
    if (scope != null) {
        // M0_2 receives changed, the tag 18 and the possibly replaced modifier.
        scope.d = M0_2(changed, 18, currentModifier)
    }
}

// Whole screen: teams row, follow-all row and player list, or a sign-in / retry prompt, depending on the state.
fun SignInContent(state: SignInState, onAction: mb.k_2, composer: X.n_2, changed: Int) {
    val impl = composer as X.s_2
    impl.d0(1775827941)
    // Only state (field 0x70) and onAction (field 0x380) are checked. Example: with changed 0, a
    // true state check and a false onAction check give dirty = 32 | 128 = 160.
    val dirty = changed or (if (impl.g(state)) 32 else 16) or (if (impl.i(onAction)) 256 else 128)
    // 0x91 keeps bit 0 and the low bits of those two fields. The body is skipped only when 16 and
    // 128 are both set, whether from the checks or from changed, and bit 0 is clear.
    if (impl.T(dirty and 1, (dirty and 0x91) != 144)) {
        // Reloading counts as loading, so the spinner and the effect keys below treat it the same
        // as Loading.
        val isLoading = state is Loading || state is Reloading
        val isLoaded = state is TeamsLoaded
        val loaded = if (isLoaded) state as TeamsLoaded else null
        val isPreview = state is TeamsPreview
        val preview = if (isPreview) state as TeamsPreview else null
        // Teams come from TeamsLoaded or TeamsPreview. Every other state yields an empty list,
        // which leaves the thumbnail row empty.
        val teams: List<Team> = if (loaded != null) {
            loaded.teams
        } else if (preview != null) {
            preview.teams
        } else {
            emptyList()
        }
        // This listState is shared by TeamSelector and by both scroll effect objects below.
        val listState = I.A_2.a(impl)
        val emptyMarker = X.m.a
        // Each of the following values is created only when the held value is still X.m.a and is
        // read back on later passes. That is why teamIndex, scrollIndex and playerIndex start from
        // 0 only once.
        var rememberedTeamIndex = impl.Q()
        if (rememberedTeamIndex === emptyMarker) {
            rememberedTeamIndex = h0_2(0)
            impl.m0(rememberedTeamIndex)
        }
        val teamIndex = rememberedTeamIndex as Z_2
        var rememberedScrollIndex = impl.Q()
        if (rememberedScrollIndex === emptyMarker) {
            rememberedScrollIndex = h0_2(0)
            impl.m0(rememberedScrollIndex)
        }
        val scrollIndex = rememberedScrollIndex as Z_2
        var rememberedPlayerIndex = impl.Q()
        if (rememberedPlayerIndex === emptyMarker) {
            rememberedPlayerIndex = h0_2(0)
            impl.m0(rememberedPlayerIndex)
        }
        val playerIndex = rememberedPlayerIndex as Z_2
        var rememberedScrollPhase = impl.Q()
        if (rememberedScrollPhase === emptyMarker) {
            // scrollPhase starts at ScrollPhase.INITIAL and focusArea at FocusArea.TEAMS; both are
            // read through .value and cast below.
            rememberedScrollPhase = X.t.z(ScrollPhase.INITIAL)
            impl.m0(rememberedScrollPhase)
        }
        val scrollPhase = rememberedScrollPhase as a0_2
        var rememberedFocusArea = impl.Q()
        if (rememberedFocusArea === emptyMarker) {
            rememberedFocusArea = X.t.z(FocusArea.TEAMS)
            impl.m0(rememberedFocusArea)
        }
        val focusArea = rememberedFocusArea as a0_2
        val teamIndexState = teamIndex as h0_2
        // When this gives null, selectedTeamId is null and the player lookup below falls back to
        // emptyList().
        val selectedTeam = Za.o_2.x0(teamIndexState.h(), teams) as Team?
        val selectedTeamId = if (selectedTeam != null) selectedTeam.id else null
        // Lookup order is the loaded map, then the preview map, then emptyList(). Since at most
        // one of loaded and preview is non-null, a loaded state whose map lacks the selected id
        // ends with an empty list.
        val players: List<Player> = loaded?.playersByTeam?.get(selectedTeamId)
            ?: preview?.playersByTeam?.get(selectedTeamId)
            ?: emptyList()
        // The isNotEmpty guard matters because all() alone is true for an empty list. Example:
        // three players all followed gives true, and zero players gives false.
        val allFollowed = players.isNotEmpty() && players.all { it.followed }
        var rememberedRequesters = impl.Q()
        if (rememberedRequesters === emptyMarker) {
            // The same LinkedHashMap instance is kept across passes and handed to the effects,
            // FocusRequesterLookup, the follow-all handler and the player key handler, so entries
            // added by one are seen by the others.
            rememberedRequesters = LinkedHashMap<String, q0.w_2>()
            impl.m0(rememberedRequesters)
        }
        val focusRequesters = rememberedRequesters as MutableMap<String, q0.w_2>
        val rememberedPlayerListFocus = impl.Q()
        // There are four separate requesters, for the player list, the follow button, sign-in and
        // retry. Each is the held value, or comes from A0_2.k(impl) when that value is still
        // X.m.a.
        val playerListFocus = (if (rememberedPlayerListFocus === emptyMarker) A0_2.k(impl) else rememberedPlayerListFocus) as q0.w_2
        val rememberedFollowFocus = impl.Q()
        val followButtonFocus = (if (rememberedFollowFocus === emptyMarker) A0_2.k(impl) else rememberedFollowFocus) as q0.w_2
        val rememberedSignInFocus = impl.Q()
        val signInFocus = (if (rememberedSignInFocus === emptyMarker) A0_2.k(impl) else rememberedSignInFocus) as q0.w_2
        val rememberedRetryFocus = impl.Q()
        val retryFocus = (if (rememberedRetryFocus === emptyMarker) A0_2.k(impl) else rememberedRetryFocus) as q0.w_2

        // The initial-focus object is rebuilt when isLoading, teams or the requester map changes.
        // It receives the teamIndex and focusArea holders themselves, not their current numbers.
        val initKeysChanged = impl.h(isLoading) or impl.i(teams) or impl.i(focusRequesters)
        var initEffect = impl.Q()
        if (initKeysChanged || initEffect === emptyMarker) {
            initEffect = InitialFocusEffect(teamIndex, focusArea, null, teams, focusRequesters, isLoading)
            impl.m0(initEffect)
        }
        // The key given with this object is the fixed C_2.a, so only the rebuild conditions above
        // replace the object.
        X.t.f(impl, C_2.a, initEffect as mb.n_2)

        val stateDirty = dirty and 0x70
        // stateDirty == 32 holds when the state check returned true and changed put nothing else
        // in that field. Example: changed 0 with a true check gives 32, while changed carrying 16
        // gives 48, which is false.
        val stateChanged = stateDirty == 32
        var stateEffect = impl.Q()
        if (stateChanged || stateEffect === emptyMarker) {
            // Rebuilt only on that flag. It receives state, the retry and sign-in requesters, and
            // the focusArea and teamIndex holders.
            stateEffect = StateChangedEffect(state, retryFocus, signInFocus, focusArea, teamIndex, null)
            impl.m0(stateEffect)
        }
        X.t.f(impl, state, stateEffect as mb.n_2)

        val teamCount = teams.size
        // These are the same three keys as initKeysChanged, so both objects are rebuilt together.
        // This one is then passed to X.t.h along with isLoading and the team count.
        val teamsKeysChanged = impl.h(isLoading) or impl.i(teams) or impl.i(focusRequesters)
        var teamsEffect = impl.Q()
        if (teamsKeysChanged || teamsEffect === emptyMarker) {
            teamsEffect = TeamsChangedEffect(teamIndex, focusArea, null, teams, focusRequesters, isLoading)
            impl.m0(teamsEffect)
        }
        X.t.h(isLoading, teamCount, teamsEffect as mb.n_2, impl)

        // The current team index is passed as the key with TeamIndexEffect. The object itself is
        // rebuilt only when the listState check fires, and it receives the scroll index, player
        // index and scroll phase holders.
        val teamIndexValue = teamIndexState.h()
        val teamScrollChanged = impl.g(listState)
        var teamScrollEffect = impl.Q()
        if (teamScrollChanged || teamScrollEffect === emptyMarker) {
            teamScrollEffect = TeamIndexEffect(listState, scrollIndex, playerIndex, scrollPhase, null)
            impl.m0(teamScrollEffect)
        }
        X.t.f(impl, teamIndexValue, teamScrollEffect as mb.n_2)

        // Same pattern as above, with scrollIndex's current value as the key.
        val scrollIndexValue = (scrollIndex as h0_2).h()
        val indexScrollChanged = impl.g(listState)
        var indexScrollEffect = impl.Q()
        if (indexScrollChanged || indexScrollEffect === emptyMarker) {
            indexScrollEffect = ScrollIndexEffect(listState, scrollIndex, playerIndex, scrollPhase, null)
            impl.m0(indexScrollEffect)
        }
        X.t.f(impl, scrollIndexValue, indexScrollEffect as mb.n_2)

        val modifierCompanion = l0.k_2.a
        val fillMaxSize = e0_2.b
        // The outer container gets padding from K_2.q and K_2.s, then e0_2.k with the value 425.
        // The background, the border and p0.g_2.b all use the same M.f_2.b shape built from 24.
        val containerModifier = e0_2.k(
            K_2.s(K_2.q(0.0f, a.a_2.x(60.0f, impl), 1, fillMaxSize), 0.0f, 0.0f, a.a_2.x(135.0f, impl), 0.0f, 11),
            a.a_2.x(425.0f, impl),
        )
        val backgroundShape = M.f_2.b(a.a_2.x(24.0f, impl))
        val backgroundModifier = A_2.f(containerModifier, ColorBackground, backgroundShape)
        val borderWidth = a.a_2.x(1.0f, impl)
        val borderShape = M.f_2.b(a.a_2.x(24.0f, impl))
        // The border is applied over the background modifier, and p0.g_2.b with the same 24 shape
        // wraps both.
        val outerModifier = p0.g_2.b(A_2.g(borderWidth, ColorOnSurface, backgroundModifier, borderShape), M.f_2.b(a.a_2.x(24.0f, impl)))
        val topStart = l0.c_2.a
        val outerBox = G.n_2.d(topStart, false)
        val outerKeyHash = impl.T.hashCode()
        val outerLocalMap = impl.m()
        val outerMaterialized = h2.b_2.C(impl, outerModifier)
        val constructor = L0.g_2.b
        impl.f0()
        if (impl.S) {
            impl.l(constructor)
        } else {
            impl.p0()
        }
        val setMeasurePolicy = L0.g_2.f
        X.t.F(impl, outerBox, setMeasurePolicy)
        val setLocals = L0.g_2.e
        X.t.F(impl, outerLocalMap, setLocals)
        val setKeyHash = L0.g_2.g
        X.t.w(impl, outerKeyHash, setKeyHash)
        val attach = L0.g_2.h
        X.t.B(impl, attach)
        val setModifier = L0.g_2.d
        X.t.F(impl, outerMaterialized, setModifier)
        // boxScope is kept for aligning the fade strip added after the column closes.
        val boxScope = G.r_2.a
        val columnModifier = e0_2.b(modifierCompanion, 1.0f)
        val columnArrangement = G.i_2.b
        val columnAlignment = l0.c_2.m
        val column = G.u_2.a(columnArrangement, columnAlignment, impl, 0)
        val columnKeyHash = impl.T.hashCode()
        val columnLocalMap = impl.m()
        val columnMaterialized = h2.b_2.C(impl, columnModifier)
        impl.f0()
        if (impl.S) {
            impl.l(constructor)
        } else {
            impl.p0()
        }
        X.t.F(impl, column, setMeasurePolicy)
        X.t.F(impl, columnLocalMap, setLocals)
        A0_2.l(columnKeyHash, impl, setKeyHash, impl, attach)
        X.t.F(impl, columnMaterialized, setModifier)
        // Stays empty unless the loaded branch finds a selected team; only that branch reads it.
        var followText = ""
        if (isLoaded) {
            // Each state branch opens a group with its own key and closes it with impl.q(false).
            // The four branch keys are all distinct.
            impl.b0(-1948802243)
            val loadedState = state as TeamsLoaded
            val loadedTeams = loadedState.teams
            val selectedIndex = teamIndexState.h()
            val currentArea = focusArea.value as FocusArea
            val requestersChanged = impl.i(focusRequesters)
            var requesterLookup = impl.Q()
            if (requestersChanged || requesterLookup === emptyMarker) {
                // FocusRequesterLookup gets tag 0 here and 1 in the preview branch. It is rebuilt
                // only when the requester map check fires.
                requesterLookup = FocusRequesterLookup(focusRequesters, 0)
                impl.m0(requesterLookup)
            }
            var indexSetter = impl.Q()
            if (indexSetter === emptyMarker) {
                // TeamIndexSetter is built once and never rebuilt, since it only captures the
                // teamIndex holder.
                indexSetter = TeamIndexSetter(teamIndex, 0)
                impl.m0(indexSetter)
            }
            var areaSetter = impl.Q()
            if (areaSetter === emptyMarker) {
                areaSetter = StateSetterAction(focusArea, 9)
                impl.m0(areaSetter)
            }
            val topPadded = K_2.s(e0_2.d(modifierCompanion, 1.0f), 0.0f, a.a_2.x(18.0f, impl), 0.0f, 0.0f, 13)
            val teamsModifier = K_2.q(a.a_2.x(18.0f, impl), 0.0f, 2, topPadded)
            // (dirty shl 18) and 0xe000000 moves onAction's field from bits 7–9 to bits 25–27, so
            // 256 becomes 67108864. 0xdb0000 presets the onIndexChange, onAreaChange and
            // followFocus fields, so TeamItems does not check those itself.
            TeamItems(
                loadedTeams,
                selectedIndex,
                currentArea,
                loadedState.favoriteTeamId,
                requesterLookup as mb.k_2,
                indexSetter as mb.k_2,
                areaSetter as mb.k_2,
                followButtonFocus,
                onAction,
                teamsModifier,
                impl,
                ((dirty shl 18) and 0xe000000) or 0xdb0000,
            )
            K_2.e(impl, e0_2.e(modifierCompanion, a.a_2.x(30.0f, impl)))
            val currentTeam = Za.o_2.x0(teamIndexState.h(), loadedTeams) as Team?
            if (currentTeam != null) {
                followText = currentTeam.name
            }
            val followAllFocused = focusArea.value as FocusArea == FocusArea.FOLLOW_ALL_BUTTON
            // With no selected team, this is true only if followedTeamId is also null.
            val teamFollowed = loadedState.followedTeamId == selectedTeamId
            var followAreaSetter = impl.Q()
            if (followAreaSetter === emptyMarker) {
                followAreaSetter = StateSetterAction(focusArea, 10)
                impl.m0(followAreaSetter)
            }
            // Keys: teams, the requester map, players, selectedTeamId, allFollowed, state
            // (stateDirty == 32) and, two lines down, onAction (actionDirty == 256).
            val followKeysChanged = impl.i(teams) or impl.i(focusRequesters) or impl.i(players) or (stateDirty == 32) or
                impl.g(selectedTeamId) or impl.h(allFollowed)
            val actionDirty = dirty and 0x380
            val followHandlerChanged = followKeysChanged or (actionDirty == 256)
            var followAllHandler = impl.Q()
            if (followHandlerChanged || followAllHandler === emptyMarker) {
                // The handler receives holders (focusArea, teamIndex, scrollPhase, scrollIndex)
                // side by side with values fixed at build time (players, allFollowed,
                // selectedTeamId, state).
                val handler = FollowAllHandler(
                    teams, players, playerListFocus, state, selectedTeamId, focusArea, teamIndex, focusRequesters,
                    scrollPhase, scrollIndex, allFollowed, onAction,
                )
                impl.m0(handler)
                followAllHandler = handler
            }
            val followModifier = e0_2.d(modifierCompanion, 1.0f)
            // 221184 sets 8192, 16384, 65536 and 131072, which preset the focusRequester and
            // onFocusChange fields. StatusMessage still checks teamName, the three flags, onKey
            // and modifier itself.
            StatusMessage(
                followText,
                followAllFocused,
                allFollowed,
                teamFollowed,
                followButtonFocus,
                followAreaSetter as mb.k_2,
                followAllHandler as mb.k_2,
                K_2.q(a.a_2.x(18.0f, impl), 0.0f, 2, followModifier),
                impl,
                221184,
            )
            K_2.e(impl, e0_2.e(modifierCompanion, a.a_2.x(30.0f, impl)))
            // playerIndex, not teamIndex, gives the selected position in the player list.
            val playerIndexValue = (playerIndex as h0_2).h()
            val playersArea = focusArea.value as FocusArea
            val emptyMessage = e4.a_2.n0(impl, 2131886224)
            var playersFocused = impl.Q()
            if (playersFocused === emptyMarker) {
                // Tag 12 of the same setter class that the sign-in and retry branches use with 9,
                // 10 and 11.
                playersFocused = StateSetterClick(focusArea, 12)
                impl.m0(playersFocused)
            }
            // The player key handler is rebuilt when players, state or onAction changes. Its other
            // inputs are the follow-button requester and the holders kept above.
            val playerKeysChanged = impl.i(players) or (stateDirty == 32) or (actionDirty == 256)
            var playerKeyHandler = impl.Q()
            if (playerKeysChanged || playerKeyHandler === emptyMarker) {
                val handler = PlayerKeyHandler(followButtonFocus, players, focusArea, scrollIndex, scrollPhase, state, onAction)
                impl.m0(handler)
                playerKeyHandler = handler
            }
            val playersModifier = e0_2.d(G.w_2.a(), 1.0f)
            // 14155776 presets only the focusRequester and onFocus fields (bits 19–20 and 22–23),
            // so TeamSelector checks the rest itself.
            TeamSelector(
                players,
                playerIndexValue,
                playersArea,
                loadedState.favoritePlayerId,
                emptyMessage,
                listState,
                playerListFocus,
                playersFocused as mb.a_2,
                playerKeyHandler as mb.k_2,
                playersModifier,
                impl,
                14155776,
            )
            impl.q(false)
        } else {
            // This shape is used for the sign-in background in both the preview and SignInRequired
            // branches.
            val rectangleShape = s0.o_2.b
            val signInArea = FocusArea.SIGN_IN
            // In the preview branch, the row, title and list sit in a column inside a box, and
            // SignInPrompt is added to that same box after the column is closed.
            if (isPreview) {
                impl.b0(-1941522513)
                val previewBoxModifier = e0_2.b(modifierCompanion, 1.0f)
                val previewBox = G.n_2.d(topStart, false)
                val previewBoxKeyHash = impl.T.hashCode()
                val previewBoxLocalMap = impl.m()
                val previewBoxMaterialized = h2.b_2.C(impl, previewBoxModifier)
                impl.f0()
                if (impl.S) {
                    impl.l(constructor)
                } else {
                    impl.p0()
                }
                X.t.F(impl, previewBox, setMeasurePolicy)
                X.t.F(impl, previewBoxLocalMap, setLocals)
                A0_2.l(previewBoxKeyHash, impl, setKeyHash, impl, attach)
                X.t.F(impl, previewBoxMaterialized, setModifier)
                val previewFill = e0_2.b(modifierCompanion, 1.0f)
                var focusProperties = impl.Q()
                if (focusProperties === emptyMarker) {
                    // c0_2(17) is applied to the preview column through q0.d_2.i. Tags 18, 19 and
                    // 20 of the same class supply the area setter, the team action and the follow
                    // focus below.
                    focusProperties = c0_2(17)
                    impl.m0(focusProperties)
                }
                val previewColumnModifier = q0.d_2.i(previewFill, focusProperties as mb.k_2)
                val previewColumn = G.u_2.a(columnArrangement, columnAlignment, impl, 0)
                val previewColumnKeyHash = impl.T.hashCode()
                val previewColumnLocalMap = impl.m()
                val previewColumnMaterialized = h2.b_2.C(impl, previewColumnModifier)
                impl.f0()
                if (impl.S) {
                    impl.l(constructor)
                } else {
                    impl.p0()
                }
                X.t.F(impl, previewColumn, setMeasurePolicy)
                X.t.F(impl, previewColumnLocalMap, setLocals)
                A0_2.l(previewColumnKeyHash, impl, setKeyHash, impl, attach)
                X.t.F(impl, previewColumnMaterialized, setModifier)
                val previewTeams = (state as TeamsPreview).teams
                val selectedIndex = teamIndexState.h()
                val requestersChanged = impl.i(focusRequesters)
                var requesterLookup = impl.Q()
                if (requestersChanged || requesterLookup === emptyMarker) {
                    requesterLookup = FocusRequesterLookup(focusRequesters, 1)
                    impl.m0(requesterLookup)
                }
                var indexSetter = impl.Q()
                if (indexSetter === emptyMarker) {
                    indexSetter = TeamIndexSetter(teamIndex, 1)
                    impl.m0(indexSetter)
                }
                var areaSetter = impl.Q()
                if (areaSetter === emptyMarker) {
                    areaSetter = c0_2(18)
                    impl.m0(areaSetter)
                }
                var teamAction = impl.Q()
                if (teamAction === emptyMarker) {
                    teamAction = c0_2(19)
                    impl.m0(teamAction)
                }
                val topPadded = K_2.s(e0_2.d(modifierCompanion, 1.0f), 0.0f, a.a_2.x(18.0f, impl), 0.0f, 0.0f, 13)
                // Passing FocusArea.SIGN_IN means no thumbnail is highlighted, because TeamItems
                // highlights only under FocusArea.TEAMS. The favourite id passed is null.
                // 115019136 presets every field except teams, selectedIndex, focusRequesterFor and
                // modifier.
                TeamItems(
                    previewTeams,
                    selectedIndex,
                    signInArea,
                    null,
                    requesterLookup as mb.k_2,
                    indexSetter as mb.k_2,
                    areaSetter as mb.k_2,
                    followButtonFocus,
                    teamAction as mb.k_2,
                    K_2.q(a.a_2.x(18.0f, impl), 0.0f, 2, topPadded),
                    impl,
                    115019136,
                )
                K_2.e(impl, e0_2.e(modifierCompanion, a.a_2.x(30.0f, impl)))
                val previewTeam = Za.o_2.x0(teamIndexState.h(), previewTeams) as Team?
                val previewText = if (previewTeam != null) previewTeam.name else ""
                var followFocus = impl.Q()
                if (followFocus === emptyMarker) {
                    followFocus = c0_2(20)
                    impl.m0(followFocus)
                }
                var followKey = impl.Q()
                if (followKey === emptyMarker) {
                    followKey = EmptyHandlers.followKey
                    impl.m0(followKey)
                }
                val followModifier = e0_2.d(modifierCompanion, 1.0f)
                // All three flags are false here. 1797552 presets every field except teamName and
                // modifier, and StatusMessage checks those two itself.
                StatusMessage(
                    previewText,
                    false,
                    false,
                    false,
                    followButtonFocus,
                    followFocus as mb.k_2,
                    followKey as mb.k_2,
                    K_2.q(a.a_2.x(18.0f, impl), 0.0f, 2, followModifier),
                    impl,
                    1797552,
                )
                K_2.e(impl, e0_2.e(modifierCompanion, a.a_2.x(30.0f, impl)))
                val previewMessage = e4.a_2.n0(impl, 2131886224)
                var playersFocused = impl.Q()
                if (playersFocused === emptyMarker) {
                    playersFocused = k0.g_2(3)
                    impl.m0(playersFocused)
                }
                var playerKey = impl.Q()
                if (playerKey === emptyMarker) {
                    playerKey = EmptyHandlers.playerKey
                    impl.m0(playerKey)
                }
                // -1 is passed as the selected index, which matches no list position. players
                // still comes from the preview map for the selected team.
                TeamSelector(
                    players,
                    -1,
                    signInArea,
                    null,
                    previewMessage,
                    listState,
                    playerListFocus,
                    playersFocused as mb.a_2,
                    playerKey as mb.k_2,
                    e0_2.d(G.w_2.a(), 1.0f),
                    impl,
                    114822576,
                )
                // Closes the preview column, so SignInPrompt below becomes a second child of the
                // preview box; the impl.q(true) after it closes the box.
                impl.q(true)
                val signInFocused = focusArea.value as FocusArea == signInArea
                var signInFocusSetter = impl.Q()
                if (signInFocusSetter === emptyMarker) {
                    signInFocusSetter = StateSetterClick(focusArea, 9)
                    impl.m0(signInFocusSetter)
                }
                // Rebuilt only when onAction's field reads 256. The tag 3 here, 1 for
                // SignInRequired and 2 for LoadFailed all go to the same j0.a_2 class.
                val actionChanged = (dirty and 0x380) == 256
                var signInKey = impl.Q()
                if (actionChanged || signInKey === emptyMarker) {
                    signInKey = j0.a_2(onAction, 3)
                    impl.m0(signInKey)
                }
                // 25008 presets the focusRequester, onFocus and modifier fields, leaving focused
                // and onKey to the checks inside SignInPrompt.
                SignInPrompt(
                    signInFocused,
                    signInFocus,
                    signInFocusSetter as mb.a_2,
                    signInKey as mb.k_2,
                    A_2.f(e0_2.b(modifierCompanion, 1.0f), s0.o_2.c(4027387149L), rectangleShape),
                    impl,
                    25008,
                )
                impl.q(true)
                impl.q(false)
            } else if (state is SignInRequired) {
                impl.b0(-1936784783)
                val signInFocused = focusArea.value as FocusArea == signInArea
                var signInFocusSetter = impl.Q()
                if (signInFocusSetter === emptyMarker) {
                    signInFocusSetter = StateSetterClick(focusArea, 10)
                    impl.m0(signInFocusSetter)
                }
                val actionChanged = (dirty and 0x380) == 256
                var signInKey = impl.Q()
                if (actionChanged || signInKey === emptyMarker) {
                    signInKey = j0.a_2(onAction, 1)
                    impl.m0(signInKey)
                }
                SignInPrompt(
                    signInFocused,
                    signInFocus,
                    signInFocusSetter as mb.a_2,
                    signInKey as mb.k_2,
                    A_2.f(e0_2.b(modifierCompanion, 1.0f), s0.o_2.c(4027387149L), rectangleShape),
                    impl,
                    25008,
                )
                impl.q(false)
            } else if (state is LoadFailed) {
                impl.b0(-1935717546)
                // Retry focus is compared with FocusArea.RETRY_BUTTON, not with SIGN_IN.
                val retryFocused = focusArea.value as FocusArea == FocusArea.RETRY_BUTTON
                var retryFocusSetter = impl.Q()
                if (retryFocusSetter === emptyMarker) {
                    retryFocusSetter = StateSetterClick(focusArea, 11)
                    impl.m0(retryFocusSetter)
                }
                val actionChanged = (dirty and 0x380) == 256
                var retryKey = impl.Q()
                if (actionChanged || retryKey === emptyMarker) {
                    retryKey = j0.a_2(onAction, 2)
                    impl.m0(retryKey)
                }
                AuthPrompt(
                    retryFocused,
                    retryFocus,
                    retryFocusSetter as mb.a_2,
                    retryKey as mb.k_2,
                    e0_2.b(modifierCompanion, 1.0f),
                    impl,
                    25008,
                )
                impl.q(false)
            } else {
                // A state matched by none of the branches above opens and closes an empty group
                // with its own key.
                impl.b0(-1934795172)
                impl.q(false)
            }
        }
        // The indicator comes after whatever branch content was drawn, inside the same column.
        if (isLoading) {
            impl.b0(-1934692128)
            LoadingIndicator(null, impl, 0)
        } else {
            impl.b0(-1957196423)
        }
        // Closes the indicator group. impl.q(true) then closes the column, and the fade strip is
        // added to the outer box, placed by boxScope with l0.c_2.h.
        impl.q(false)
        impl.q(true)
        // Fade strip along the bottom edge.
        val fadeModifier = boxScope.a(e0_2.e(e0_2.d(modifierCompanion, 1.0f), a.a_2.x(60.0f, impl)), l0.c_2.h)
        val fadeColors = arrayOf(s0.t(s0.t.g), s0.t(s0.t.b))
        G.n_2.a(A_2.e(fadeModifier, i0_2.b0(F_2.K(*fadeColors))), impl, 0)
        // Closes the outer container box.
        impl.q(true)
    } else {
        impl.W()
    }
    val scope = impl.u()
    if (scope != null) {
        // x0_2 receives state, onAction, the original changed and the tag 13.
        scope.d = x0_2(state, onAction, changed, 13)
    }
}

/**
 * The Z_2 is cast to h0_2 before calling i, so a Z_2 of any other type throws ClassCastException.
 * The index holders in SignInContent are all created as h0_2.
 */
fun updateIndex(state: Z_2, newIndex: Int) {
    (state as h0_2).i(newIndex)
}

// Title with a focusable sign-in button (icon and label) below it.
fun SignInPrompt(
    focused: Boolean,
    focusRequester: q0.w_2,
    onFocus: mb.a_2,
    onKey: mb.k_2,
    modifier: l0.n_2,
    composer: X.n_2,
    changed: Int,
) {
    val impl = composer as X.s_2
    // Same dirty and skip scheme as AuthPrompt: only focused and onKey are checked, and 0x2493
    // compared against 9362 decides the skip.
    impl.d0(152813731)
    val dirty = changed or (if (impl.h(focused)) 4 else 2) or (if (impl.i(onKey)) 2048 else 1024)
    if (impl.T(dirty and 1, (dirty and 0x2493) != 9362)) {
        val paddedModifier = K_2.q(a.a_2.x(42.0f, impl), 0.0f, 2, modifier)
        val centerHorizontally = l0.c_2.n
        // Unlike AuthPrompt, this column uses G.i_2.c with flag 54 instead of a spacing of 36.
        // Title and button are separated by K_2.e with e0_2.e built from 40.
        val column = G.u_2.a(G.i_2.c, centerHorizontally, impl, 54)
        val compositeKeyHash = impl.T.hashCode()
        val localMap = impl.m()
        val materialized = h2.b_2.C(impl, paddedModifier)
        val constructor = L0.g_2.b
        impl.f0()
        if (impl.S) {
            impl.l(constructor)
        } else {
            impl.p0()
        }
        val setMeasurePolicy = L0.g_2.f
        X.t.F(impl, column, setMeasurePolicy)
        val setLocals = L0.g_2.e
        X.t.F(impl, localMap, setLocals)
        val setKeyHash = L0.g_2.g
        X.t.w(impl, compositeKeyHash, setKeyHash)
        val attach = L0.g_2.h
        X.t.B(impl, attach)
        val setModifier = L0.g_2.d
        X.t.F(impl, materialized, setModifier)
        val title = e4.a_2.n0(impl, 2131886230)
        val fontFamily = Fonts.primary
        val titleWeight = Y0.t.f
        val titleSize = a.a_2.y(24.0f, impl)
        val titleLineHeight = a.a_2.y(30.0f, impl)
        val titleSpacing = a.a_2.y(0.24f, impl)
        val titleStyle = L_2(titleSize, titleWeight, fontFamily, titleSpacing, null, titleLineHeight, 16613209)
        E0_2.c(title, null, s0.o_2.c(4294046193L), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, impl, 384, 0, 131066)
        val modifierCompanion = l0.k_2.a
        K_2.e(impl, e0_2.e(modifierCompanion, a.a_2.x(40.0f, impl)))
        val buttonModifier = q0.d_2.k(
            A_2.f(
                e0_2.e(e0_2.d(modifierCompanion, 1.0f), a.a_2.x(44.0f, impl)),
                s0.o_2.c(if (focused) 4176605681L else 2582770161L),
                M.f_2.b(a.a_2.x(8.0f, impl)),
            ),
            focusRequester,
        )
        var focusChanged = impl.Q()
        if (focusChanged === X.m.a) {
            // Tag 2. As in AuthPrompt, it is built only once, so it keeps the first onFocus.
            focusChanged = Fc.n_2(onFocus, 2)
            impl.m0(focusChanged)
        }
        val interactiveModifier = D0.d_2.e(A_2.n(q0.d_2.t(buttonModifier, focusChanged as mb.k_2), false, null, 3), onKey)
        val box = G.n_2.d(l0.c_2.e, false)
        val boxKeyHash = impl.T.hashCode()
        val boxLocalMap = impl.m()
        val boxMaterialized = h2.b_2.C(impl, interactiveModifier)
        impl.f0()
        if (impl.S) {
            impl.l(constructor)
        } else {
            impl.p0()
        }
        X.t.F(impl, box, setMeasurePolicy)
        X.t.F(impl, boxLocalMap, setLocals)
        A0_2.l(boxKeyHash, impl, setKeyHash, impl, attach)
        X.t.F(impl, boxMaterialized, setModifier)
        val centerVertically = l0.c_2.k
        // Icon and label sit in a row inside the button box, so three nodes are open at this point
        // and three impl.q(true) calls close them.
        val row = Y_2.a(G.i_2.g(a.a_2.x(8.0f, impl)), centerVertically, impl, 48)
        val rowKeyHash = impl.T.hashCode()
        val rowLocalMap = impl.m()
        val rowMaterialized = h2.b_2.C(impl, modifierCompanion)
        impl.f0()
        if (impl.S) {
            impl.l(constructor)
        } else {
            impl.p0()
        }
        X.t.F(impl, row, setMeasurePolicy)
        X.t.F(impl, rowLocalMap, setLocals)
        A0_2.l(rowKeyHash, impl, setKeyHash, impl, attach)
        X.t.F(impl, rowMaterialized, setModifier)
        val icon = a.a_2.H(2131231144, impl, 0)
        // The same contentColor is used for both the icon and the label.
        val contentColor = s0.t.b
        T.r_2.a(icon, null, e0_2.i(modifierCompanion, a.a_2.x(20.0f, impl)), contentColor, impl, 3128, 0)
        val buttonText = e4.a_2.n0(impl, 2131886228)
        val buttonWeight = Y0.t.h
        val buttonSize = a.a_2.y(21.0f, impl)
        val buttonLineHeight = a.a_2.y(21.0f, impl)
        val buttonSpacing = a.a_2.y(0.21f, impl)
        E0_2.c(
            buttonText, null, contentColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
            L_2(buttonSize, buttonWeight, fontFamily, buttonSpacing, null, buttonLineHeight, 16645977), impl, 384, 0, 131066,
        )
        impl.q(true)
        impl.q(true)
        impl.q(true)
    } else {
        impl.W()
    }
    val scope = impl.u()
    if (scope != null) {
        // The tag 0 here distinguishes this function from AuthPrompt, which passes 1.
        scope.d = PromptRecompose(focused, focusRequester, onFocus, onKey, modifier, changed, 0)
    }
}

// Row with the formatted team title and the follow-all button.
fun StatusMessage(
    teamName: String,
    focused: Boolean,
    allFollowed: Boolean,
    teamFollowed: Boolean,
    focusRequester: q0.w_2,
    onFocusChange: mb.k_2,
    onKey: mb.k_2,
    modifier: l0.n_2,
    composer: X.n_2,
    changed: Int,
) {
    val impl = composer as X.s_2
    impl.d0(-1497496290)
    // teamName, onKey and modifier are always checked. The three Booleans are checked only when
    // changed leaves their field at 0; otherwise changed's bits are kept.
    var dirty = (if (impl.g(teamName)) 4 else 2) or changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.h(focused)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.h(allFollowed)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (impl.h(teamFollowed)) 2048 else 1024)
    }
    val dirtyAll = (if ((0x180000 and changed) == 0) dirty or (if (impl.i(onKey)) 1048576 else 524288) else dirty) or
        (if (impl.g(modifier)) 8388608 else 4194304)
    // 0x492493 keeps bit 0 and the low bit of all eight fields. The skip needs every such low bit
    // set, and for focusRequester (8192) and onFocusChange (65536) those bits can only come from
    // changed.
    if (impl.T(dirtyAll and 1, (0x492493 and dirtyAll) != 4793490)) {
        val centerVertically = l0.c_2.k
        val row = Y_2.a(G.i_2.a, centerVertically, impl, 48)
        val compositeKeyHash = impl.T.hashCode()
        val localMap = impl.m()
        val materialized = h2.b_2.C(impl, modifier)
        val constructor = L0.g_2.b
        impl.f0()
        if (impl.S) {
            impl.l(constructor)
        } else {
            impl.p0()
        }
        X.t.F(impl, row, L0.g_2.f)
        X.t.F(impl, localMap, L0.g_2.e)
        X.t.w(impl, compositeKeyHash, L0.g_2.g)
        X.t.B(impl, L0.g_2.h)
        X.t.F(impl, materialized, L0.g_2.d)
        val rowScope = b0_2.a
        // The title is formatted from a resource with teamName as its only argument. SignInContent
        // passes "" when no team is selected.
        val title = e4.a_2.m0(2131886233, arrayOf<Any>(teamName), impl)
        val fontFamily = Fonts.primary
        val titleWeight = Y0.t.g
        val titleSize = a.a_2.y(24.0f, impl)
        val titleLineHeight = a.a_2.y(30.0f, impl)
        val titleSpacing = a.a_2.y(0.24f, impl)
        val titleStyle = L_2(titleSize, titleWeight, fontFamily, titleSpacing, null, titleLineHeight, 16645977)
        val modifierCompanion = l0.k_2.a
        // The title gets b0_2.b(rowScope, 1.0f) plus K_2.s padding built from 12, while the follow
        // control gets only its focus requester.
        E0_2.c(
            title, K_2.s(b0_2.b(rowScope, 1.0f), 0.0f, 0.0f, a.a_2.x(12.0f, impl), 0.0f, 11), ColorSecondary, 0L, null, null, 0L, null,
            0L, 2, false, 2, 0, titleStyle, impl, 384, 24960, 110584,
        )
        // Bits 4–12 (focused, allFollowed, teamFollowed) pass through in place. onKey's field
        // moves from bits 19–21 to 16–18, so 1048576 becomes 131072. 0x6000 presets the field at
        // bits 13–14.
        FollowAllOption(
            q0.d_2.k(modifierCompanion, focusRequester), focused, allFollowed, teamFollowed, onFocusChange, onKey, impl,
            ((dirtyAll shr 3) and 0x70000) or ((dirtyAll and 0x1ff0) or 0x6000),
        )
        impl.q(true)
    } else {
        impl.W()
    }
    val scope = impl.u()
    if (scope != null) {
        // StatusMessageRecompose takes every argument plus changed, with no tag.
        scope.d = StatusMessageRecompose(teamName, focused, allFollowed, teamFollowed, focusRequester, onFocusChange, onKey, modifier, changed)
    }
}

// Focusable player row, or the message text when there are no players.
fun TeamSelector(
    players: List<Player>,
    selectedIndex: Int,
    focusArea: FocusArea,
    favoritePlayerId: String?,
    emptyMessage: String?,
    listState: I.y_2,
    focusRequester: q0.w_2,
    onFocus: mb.a_2,
    onKey: mb.k_2,
    modifier: l0.n_2,
    composer: X.n_2,
    changed: Int,
) {
    val impl = composer as X.s_2
    impl.d0(-1503434900)
    // players is always checked, and selectedIndex and focusArea's ordinal only when changed
    // leaves their fields 0. emptyMessage, listState and modifier are always checked, and
    // favoritePlayerId and onKey only when their field in changed is 0.
    var dirty = (if (impl.i(players)) 4 else 2) or changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.e(selectedIndex)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.e(focusArea.ordinal)) 256 else 128)
    }
    val dirtyMessages = (if ((changed and 0xc00) == 0) dirty or (if (impl.g(favoritePlayerId)) 2048 else 1024) else dirty) or
        (if (impl.g(emptyMessage)) 16384 else 8192) or
        (if (impl.g(listState)) 131072 else 65536)
    val dirtyAll = (if ((0x6000000 and changed) == 0) dirtyMessages or (if (impl.i(onKey)) 67108864 else 33554432) else dirtyMessages) or
        (if (impl.g(modifier)) 536870912 else 268435456)
    // 306783378 is 0x12492492, the mask without bit 0. focusRequester (bits 19–21) and onFocus
    // (bits 22–24) are never checked here, so their low bits come only from changed; 14155776 from
    // the loaded branch sets both.
    val shouldCompose = (0x12492493 and dirtyAll) != 306783378
    if (impl.T(dirtyAll and 1, shouldCompose)) {
        val focusModifier = q0.d_2.k(K_2.q(a.a_2.x(12.0f, impl), 0.0f, 2, modifier), focusRequester)
        var focusChanged = impl.Q()
        val emptyMarker = X.m.a
        if (focusChanged === emptyMarker) {
            // Tag 1, built once, so it keeps the first onFocus.
            focusChanged = Fc.n_2(onFocus, 1)
            impl.m0(focusChanged)
        }
        val interactiveModifier = D0.d_2.e(A_2.n(q0.d_2.t(focusModifier, focusChanged as mb.k_2), false, null, 3), onKey)
        val box = G.n_2.d(l0.c_2.a, false)
        val compositeKeyHash = impl.T.hashCode()
        val localMap = impl.m()
        val materialized = h2.b_2.C(impl, interactiveModifier)
        val constructor = L0.g_2.b
        impl.f0()
        if (impl.S) {
            impl.l(constructor)
        } else {
            impl.p0()
        }
        X.t.F(impl, box, L0.g_2.f)
        X.t.F(impl, localMap, L0.g_2.e)
        X.t.w(impl, compositeKeyHash, L0.g_2.g)
        X.t.B(impl, L0.g_2.h)
        X.t.F(impl, materialized, L0.g_2.d)
        val boxScope = G.r_2.a
        // The message branch needs all three conditions: no players, a non-null message, and
        // Gc.p_2.H0 returning false for it. Example: empty players with a null message takes the
        // list branch.
        if (players.isEmpty() && emptyMessage != null && !Gc.p_2.H0(emptyMessage)) {
            impl.b0(-370101508)
            val fontFamily = Fonts.primary
            val messageWeight = Y0.t.g
            val messageSize = a.a_2.y(22.0f, impl)
            val messageLineHeight = a.a_2.y(22.0f, impl)
            val messageSpacing = H8.b_2.B(0)
            val messageStyle = L_2(messageSize, messageWeight, fontFamily, messageSpacing, null, messageLineHeight, 16613209)
            val fillWidth = e0_2.d(l0.k_2.a, 1.0f)
            // ((dirtyAll shr 12) and 0xe) moves emptyMessage's field from bits 13–15 to 1–3, so
            // 16384 becomes 4, and 0x180 is then added.
            E0_2.c(
                emptyMessage, boxScope.a(K_2.q(a.a_2.x(40.0f, impl), 0.0f, 2, fillWidth), l0.c_2.e), ColorSecondary, 0L, null, null, 0L,
                null, 0L, 0, false, 0, 0, messageStyle, impl, ((dirtyAll shr 12) and 0xe) or 0x180, 0, 131064,
            )
            impl.q(false)
        } else {
            impl.b0(-369683163)
            val spacing = G.i_2.g(a.a_2.x(12.0f, impl))
            val contentPadding = K_2.d(0.0f, a.a_2.x(68.0f, impl), 7)
            // The list content is rebuilt when players, selectedIndex, focusArea or
            // favoritePlayerId changes. listState and modifier do not trigger a rebuild.
            val contentChanged = impl.i(players) or ((dirtyAll and 0x70) == 32) or ((dirtyAll and 0x380) == 256) or
                ((dirtyAll and 0x1c00) == 2048)
            var content = impl.Q()
            if (contentChanged || content === emptyMarker) {
                content = E_2(players, selectedIndex, focusArea, favoritePlayerId)
                impl.m0(content)
            }
            // (dirtyAll shr 12) and 0x70 moves listState's field from bits 16–18 to 4–6, so 131072
            // becomes 32.
            F_2.a(null, listState, contentPadding, spacing, null, null, false, null, content as mb.k_2, impl, (dirtyAll shr 12) and 0x70, 489)
            impl.q(false)
        }
        impl.q(true)
    } else {
        impl.W()
    }
    val scope = impl.u()
    if (scope != null) {
        // TeamItems uses the same class name with its own eleven arguments.
        scope.d = TeamListRecompose(
            players, selectedIndex, focusArea, favoritePlayerId, emptyMessage, listState, focusRequester, onFocus, onKey,
            modifier, changed,
        )
    }
}

// Bordered row of team thumbnails.
fun TeamItems(
    teams: List<Team>,
    selectedIndex: Int,
    focusArea: FocusArea,
    favoriteTeamId: String?,
    focusRequesterFor: mb.k_2,
    onIndexChange: mb.k_2,
    onAreaChange: mb.k_2,
    followFocus: q0.w_2,
    onAction: mb.k_2,
    modifier: l0.n_2,
    composer: X.n_2,
    changed: Int,
) {
    val impl = composer as X.s_2
    impl.d0(-129556006)
    var dirty: Int
    // Each of the ten parameters is checked only when changed leaves its field 0; otherwise the
    // caller's bits are kept. From the loaded branch, onIndexChange, onAreaChange and followFocus
    // arrive preset.
    if ((changed and 6) == 0) {
        dirty = (if (impl.i(teams)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.e(selectedIndex)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.e(focusArea.ordinal)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (impl.g(favoriteTeamId)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (impl.i(focusRequesterFor)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (impl.i(onIndexChange)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (impl.i(onAreaChange)) 1048576 else 524288)
    }
    if ((0xc00000 and changed) == 0) {
        dirty = dirty or (if (impl.g(followFocus)) 8388608 else 4194304)
    }
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (impl.i(onAction)) 67108864 else 33554432)
    }
    if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (impl.g(modifier)) 536870912 else 268435456)
    }
    // Same skip rule as TeamSelector: 0x12492493 compared against 306783378.
    if (impl.T(dirty and 1, (dirty and 0x12492493) != 306783378)) {
        val borderWidth = a.a_2.x(1.0f, impl)
        val borderShape = M.f_2.b(a.a_2.x(8.0f, impl))
        // A 1-unit border in ColorOnSurface with the shape built from 8, then p0.g_2.b with the
        // same shape, then K_2.o with 4 applied inside.
        val paddedModifier = K_2.o(
            p0.g_2.b(A_2.g(borderWidth, ColorOnSurface, modifier, borderShape), M.f_2.b(a.a_2.x(8.0f, impl))),
            a.a_2.x(4.0f, impl),
        )
        val box = G.n_2.d(l0.c_2.a, false)
        val compositeKeyHash = impl.T.hashCode()
        val localMap = impl.m()
        val materialized = h2.b_2.C(impl, paddedModifier)
        val constructor = L0.g_2.b
        impl.f0()
        if (impl.S) {
            impl.l(constructor)
        } else {
            impl.p0()
        }
        val setMeasurePolicy = L0.g_2.f
        X.t.F(impl, box, setMeasurePolicy)
        val setLocals = L0.g_2.e
        X.t.F(impl, localMap, setLocals)
        val setKeyHash = L0.g_2.g
        X.t.w(impl, compositeKeyHash, setKeyHash)
        val attach = L0.g_2.h
        X.t.B(impl, attach)
        val setModifier = L0.g_2.d
        X.t.F(impl, materialized, setModifier)
        val rowModifier = e0_2.d(l0.k_2.a, 1.0f)
        // Row with spacing 4 and alignment l0.c_2.j. Each thumbnail gets b0_2.b(rowScope, 1.0f)
        // before its requester.
        val row = Y_2.a(G.i_2.g(a.a_2.x(4.0f, impl)), l0.c_2.j, impl, 0)
        val rowKeyHash = impl.T.hashCode()
        val rowLocalMap = impl.m()
        val rowMaterialized = h2.b_2.C(impl, rowModifier)
        impl.f0()
        if (impl.S) {
            impl.l(constructor)
        } else {
            impl.p0()
        }
        X.t.F(impl, row, setMeasurePolicy)
        X.t.F(impl, rowLocalMap, setLocals)
        A0_2.l(rowKeyHash, impl, setKeyHash, impl, attach)
        X.t.F(impl, rowMaterialized, setModifier)
        val rowScope = b0_2.a
        // The loop sits in its own group, closed by impl.q(false) after the last team.
        impl.b0(1363188909)
        teams.forEachIndexed { index, team ->
            val highlighted = index == selectedIndex && focusArea == FocusArea.TEAMS
            val selected = index == selectedIndex
            val favorite = favoriteTeamId == team.id
            // focusRequesterFor is invoked with team.id for every team on every drawing pass, and
            // the result is cast to q0.w_2.
            val itemModifier = q0.d_2.k(b0_2.b(rowScope, 1.0f), focusRequesterFor.invoke(team.id) as q0.w_2)
            val indexDirty = 0x70000 and dirty
            // 131072 is the value a true onIndexChange check writes in field 0x70000. areaDirty
            // and actionDirty are tested the same way against 1048576 and 67108864.
            val indexSetterChanged = indexDirty == 131072
            val indexChanged = impl.e(index) or indexSetterChanged
            val areaDirty = 0x380000 and dirty
            val actionDirty = 0xe000000 and dirty
            // The key handler is rebuilt when onIndexChange, onAreaChange, onAction, the index or
            // the team changes. focusRequesterFor and teams do not trigger a rebuild.
            val keyHandlerChanged = (actionDirty == 67108864) or (indexChanged or (areaDirty == 1048576)) or impl.g(team)
            var keyHandler = impl.Q()
            val emptyMarker = X.m.a
            if (keyHandlerChanged || keyHandler === emptyMarker) {
                keyHandler = TeamKeyHandler(onIndexChange, index, onAreaChange, onAction, team)
                impl.m0(keyHandler)
            }
            // The callback captures more, so its keys add focusRequesterFor (0xe000 at 16384),
            // teams, followFocus (0x1c00000 at 8388608) and favoriteTeamId (0x1c00 at 2048).
            val callbackChanged = (indexDirty == 131072) or impl.e(index) or ((0xe000 and dirty) == 16384) or impl.i(teams) or
                (areaDirty == 1048576) or ((0x1c00000 and dirty) == 8388608) or ((dirty and 0x1c00) == 2048) or
                impl.g(team) or (actionDirty == 67108864)
            var itemCallback = impl.Q()
            if (callbackChanged || itemCallback === emptyMarker) {
                val callback = TeamItemCallback(
                    index, onIndexChange, focusRequesterFor, teams, onAreaChange, followFocus, favoriteTeamId, team, onAction,
                )
                impl.m0(callback)
                itemCallback = callback
            }
            ThumbnailOption(itemModifier, team, highlighted, selected, favorite, keyHandler as mb.k_2, itemCallback as mb.k_2, impl, 0, 0)
        }
        // Closes the loop group, then the row and the bordered box.
        impl.q(false)
        impl.q(true)
        impl.q(true)
    } else {
        impl.W()
    }
    val scope = impl.u()
    if (scope != null) {
        scope.d = TeamListRecompose(
            teams, selectedIndex, focusArea, favoriteTeamId, focusRequesterFor, onIndexChange, onAreaChange, followFocus,
            onAction, modifier, changed,
        )
    }
}

// Returns the focus requester stored for the key, creating and storing one if missing.
fun getOrCreateState(key: String, map: MutableMap<String, q0.w_2>): q0.w_2 {
    // Example: with an empty map, key "a" stores a new q0.w_2 under "a" and returns it. A second
    // call with "a" returns that same instance without creating another.
    var requester = map.get(key)
    if (requester == null) {
        requester = q0.w_2()
        map.put(key, requester)
    }
    return requester
}
