/*
 * Runs one of many unrelated callbacks from a single function object: the integer kind picks a
 * branch in invoke, and the four captured slots are cast to whatever that branch expects. The
 * branches launch or select content, step sliders and scrolls, build lazy lists and a navigation
 * graph, forward credential-controller responses, move focus in an EPG grid, handle panel commands
 * and drive per-frame animations. The secondary constructors fix the kind and reorder their
 * arguments into the slots, so the slot a value lands in depends on which constructor built it.
 * Branches keep no state of their own; they change the Ref holders and state objects passed in.
 */
package app.player

import android.os.Bundle
import android.os.CancellationSignal
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.playservices.controllers.blockstore.createrestorecredential.CredentialProviderCreateRestoreCredentialController
import androidx.credentials.playservices.controllers.blockstore.getrestorecredential.CredentialProviderGetRestoreCredentialController
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController
import androidx.credentials.playservices.controllers.identitycredentials.getcredential.GetCredentialController
import app.analytics.events.PlayerOpenedEvent
import app.analytics.events.BoxTeamSelected
import app.analytics.events.ChannelSelected
import app.analytics.events.EpgViewed
import app.country.picker.CountryRowContent
import app.deeplink.ComposeLambda
import app.deeplink.PlayerNavDestination
import app.model.ContentItem
import app.dto.Country
import app.focus.FetchBlock
import app.lists.LazyKeys
import app.player2.FetchPlaybackBlock
import app.player2.FollowBlock
import app.player2.PlaybackState
import app.player2.PlaybackViewModel
import app.player2.PlayerFollowBlock
import app.player2.PlayerState
import app.player2.ProgramItem
import app.player2.ReportBlock
import app.player2.SyncBlock
import app.player2.UnfollowBlock
import app.sections.FocusHandler
import app.signin.FollowAllPlayers
import app.signin.FollowList
import app.signin.PanelCommand
import app.signin.PlayerFollowToggle
import app.signin.SignInMethod
import app.signin.TeamFocused
import app.signin.TeamFollowToggle
import app.signin.UnfollowAllPlayers
import com.google.android.gms.auth.blockstore.restorecredential.CreateRestoreCredentialResponse
import com.google.android.gms.auth.blockstore.restorecredential.GetRestoreCredentialResponse
import com.google.android.gms.identitycredentials.CreateCredentialHandle
import com.google.android.gms.identitycredentials.PendingGetCredentialHandle
import com.valsafen.android.api.player.track.mediatrack.MediaTrack
import com.valsafen.android.api.player.track.mediatrack.quality.VideoQuality
import com.valsafen.android.api.player.track.texttrack.TextTrack
import com.valsafen.android.ui.Player
import com.valsafen.android.ui.SeekBarKt
import epg.EpgProgram
import epg.EpgState
import epg.EpgViewModel
import java.util.concurrent.Executor
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import model.ContentType

/**
 * Runs one of several lambda bodies, chosen by [kind], over the captured values.
 */
class DispatchLambda(
    private val context: Any?,
    private val callback: Any?,
    private val handler: Any?,
    private val extra: Any?,
    private val kind: Int,
) : (Any?) -> Any? {

    /**
     * Builds kind 21, which falls through to the else branch of invoke. The slots are filled as
     * transition to context, frameScale to callback and scope to handler, which is the order the
     * frame branch reads them in.
     */
    constructor(extra: X.a0_2, transition: z.H_2, frameScale: Ref.FloatRef, scope: Jc.z_2) :
        this(transition, frameScale, scope, extra, 21)

    /**
     * Keeps the caller-chosen kind and only moves extra from the second position into the last
     * slot.
     */
    constructor(context: Any?, extra: X.a0_2, callback: Any?, handler: Any?, kind: Int) :
        this(context, callback, handler, extra, kind)

    /**
     * Fixes kind 4: sizes go to context, counter to callback, items to handler and layout to
     * extra.
     */
    constructor(sizes: ArrayList<*>?, counter: Ref.IntRef, items: List<*>, position: Int, layout: J.o_2) :
        this(sizes, counter, items, layout, 4)

    /**
     * Fixes kind 19: the focus requester goes to context, the view model to callback, openCount to
     * handler and panelState to extra, matching the casts in the panel-command branch.
     */
    constructor(focusRequester: q0.w_2, viewModel: PlaybackViewModel, panelState: X.a0_2, openCount: X.Z_2) :
        this(focusRequester, viewModel, openCount, panelState, 19)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val p1 = p1 as ContentItem
                // Always passes false as the last argument; the other four values come straight
                // from the slots in order.
                launchPlayer(
                    context as HomeViewModel,
                    callback as ProgramItem,
                    handler as (ContentItem, Boolean) -> Unit,
                    extra as androidx.compose.runtime.State<UiState>,
                    p1,
                    false
                )
                Unit
            }
            1 -> {
                val sliderState = p1 as z.j_2
                // Branch 1 works on the difference between the current slider value and the last
                // value seen. The step is handed to callback, and whatever it does not consume is
                // checked against a tolerance of 0.5.
                val current = (sliderState.e.value as Number).toFloat()
                val lastValue = context as Ref.FloatRef
                val delta = current - lastValue.element
                val consumed = (callback as C.Y0_2).a(delta)
                // The last value is updated before the check, so the next call measures only the
                // new movement, even when this step is stopped.
                lastValue.element = (sliderState.e.value as Number).toFloat()
                (handler as Ref.FloatRef).element = (sliderState.a.b.invoke(sliderState.f) as Number).toFloat()
                // For example, a delta of 10 with 9 consumed leaves 1, which is over 0.5, so i is
                // cleared and d is invoked. A leftover of 0.3 would let the step continue.
                if (abs(delta - consumed) > 0.5f) {
                    sliderState.i.value = false
                    sliderState.d.invoke()
                }
                Unit
            }
            2 -> {
                val sliderState = p1 as z.j_2
                val current = (sliderState.e.value as Number).toFloat()
                val lastValue = context as Ref.FloatRef
                val delta = current - lastValue.element
                val running = sliderState.i
                val onCancel = sliderState.d
                // When C.d0_2.a(delta) is true, the consume step is skipped and lastValue stays
                // unchanged. Only the predicate below can still stop the run.
                if (!C.d0_2.a(delta)) {
                    // Stop when the scroll could not consume the whole step.
                    if (!C.d0_2.a(delta - (callback as C.p0_2).c(handler as C.a1_2, delta))) {
                        running.value = false
                        onCancel.invoke()
                        // Returning here also skips the extra predicate, so a failed consume stops
                        // the run only once.
                        return Unit
                    }
                    // Accumulates the delta rather than reading the current value, so lastValue
                    // tracks the sum of consumed steps.
                    lastValue.element += delta
                }
                // The extra predicate sees the running total and can end the run even when every
                // step was consumed.
                if ((extra as (Float) -> Boolean).invoke(lastValue.element)) {
                    running.value = false
                    onCancel.invoke()
                }
                Unit
            }
            3 -> {
                // The Boolean flag is set before callback.a runs, so any code that checks it
                // during that call already sees true.
                val entry = p1 as E3.j_2
                (context as Ref.BooleanRef).element = true
                (callback as H3.i_2).a(handler as E3.v, extra as Bundle, entry, emptyList<Any?>())
                Unit
            }
            4 -> {
                val measureResult = p1 as K.Z_2
                // When measureResult.e is null, the count is 0 and the sum is 0, yet 0 is still
                // appended to sizes.
                val placeableCount = measureResult.e?.a() ?: 0
                val extentSum = (0 until placeableCount).sumOf { index ->
                    // Packed size: width in the high 32 bits, height in the low 32 bits.
                    val packed = measureResult.e?.b(index) ?: 0L
                    // In the vertical case the low half is summed, otherwise the high half. For
                    // example, packed (100 shl 32) or 40 adds 40 when vertical and 100 otherwise.
                    if ((extra as J.o_2).q == C.q0_2.Vertical)
                        (packed and 0xFFFFFFFFL).toInt()
                    else
                        (packed shr 32).toInt()
                }
                (context as ArrayList<Int>?)?.add(extentSum)
                val counter = callback as Ref.IntRef
                // The counter grows by one per call but stops at the size of items, so it never
                // passes the list length.
                if (counter.element != (handler as List<*>).size) counter.element++
                Unit
            }
            5 -> {
                val managerCallback = extra as CredentialManagerCallback<*, *>
                val response = p1 as CreateRestoreCredentialResponse
                // Kinds 5 and 6 pass the controller before the cancellation signal, while kinds 7
                // and 8 pass the signal first. The slots are therefore cast in a different order
                // for each pair.
                CredentialProviderCreateRestoreCredentialController.h(
                    context as CredentialProviderCreateRestoreCredentialController,
                    callback as CancellationSignal,
                    handler as Executor,
                    managerCallback,
                    response
                )
            }
            6 -> {
                val managerCallback = extra as CredentialManagerCallback<*, *>
                val response = p1 as GetRestoreCredentialResponse
                CredentialProviderGetRestoreCredentialController.j(
                    context as CredentialProviderGetRestoreCredentialController,
                    callback as CancellationSignal,
                    handler as Executor,
                    managerCallback,
                    response
                )
            }
            7 -> {
                val managerCallback = extra as CredentialManagerCallback<*, *>
                val handle = p1 as CreateCredentialHandle
                CreatePublicKeyCredentialController.v(
                    context as CancellationSignal,
                    callback as CreatePublicKeyCredentialController,
                    handler as Executor,
                    managerCallback,
                    handle
                )
            }
            8 -> {
                val managerCallback = extra as CredentialManagerCallback<*, *>
                val handle = p1 as PendingGetCredentialHandle
                GetCredentialController.d(
                    context as CancellationSignal,
                    callback as GetCredentialController,
                    handler as Executor,
                    managerCallback,
                    handle
                )
            }
            9 -> {
                val focusState = p1 as q0.A_2
                // The fetch is launched only when focusState.b() is false and the Boolean in extra
                // is true. Any other pair does nothing.
                if (!focusState.b() && (extra as X.a0_2).value as Boolean)
                    Jc.C_2.v(
                        context as Jc.z_2,
                        null,
                        FetchBlock(callback as E.k_2, handler as E.n_2, null),
                        3
                    )
                Unit
            }
            10 -> {
                val list = context as List<*>
                // Kinds 10, 11, 12 and 14 each add one item per list element. They differ only in
                // the selector they pass to b_2 and c_2, which is 0, 1, 2 and 3 in that order, and
                // in the value cast from extra.
                I.i_2.r(
                    p1 as I.i_2,
                    list.size,
                    com.valsafen.android.ui.b_2(list, 0),
                    f0.d_2(
                        -1580675144,
                        com.valsafen.android.ui.c_2(
                            list,
                            callback as Player,
                            handler as mb.a_2,
                            extra as MediaTrack<*>,
                            0
                        ),
                        true
                    )
                )
                Unit
            }
            11 -> {
                val list = context as List<*>
                I.i_2.r(
                    p1 as I.i_2,
                    list.size,
                    com.valsafen.android.ui.b_2(list, 1),
                    f0.d_2(
                        127076394,
                        com.valsafen.android.ui.c_2(
                            list,
                            callback as Player,
                            handler as mb.a_2,
                            extra as Number,
                            1
                        ),
                        true
                    )
                )
                Unit
            }
            12 -> {
                val player = callback as Player
                val action = handler as mb.a_2
                val quality = extra as VideoQuality
                p1 as I.i_2
                // Before the list items, a single item built from the player, the action and the
                // chosen quality is added through I.i_2.p. Kind 14 does the same with a text
                // track.
                I.i_2.p(p1, f0.d_2(120588903, com.valsafen.android.ui.G_2(player, action, quality, 0), true), 2)
                val list = context as List<*>
                I.i_2.r(
                    p1,
                    list.size,
                    com.valsafen.android.ui.b_2(list, 2),
                    f0.d_2(-218742736, com.valsafen.android.ui.c_2(list, player, action, quality, 2), true)
                )
                Unit
            }
            13 -> {
                // Branch 13 treats the float as an offset from the range start held in callback.
                // For example, a start of 120.0 and a value of 15 seeks to 135.0.
                val value = p1 as Float
                SeekBarKt.a
                (extra as X.a0_2).value = value
                (context as Player?)?.player?.let {
                    // The handler flag is set only when this call does the pausing. An already
                    // paused player leaves the flag as it was.
                    if (!it.isPaused()) {
                        (handler as X.a0_2).value = true
                        it.pause()
                    }
                    it.setCurrentTime(((callback as rb.f_2<*>).start as Number).toDouble() + value)
                }
                Unit
            }
            14 -> {
                val player = callback as Player
                val action = handler as mb.a_2
                val track = extra as TextTrack
                p1 as I.i_2
                I.i_2.p(p1, f0.d_2(
                    1001130727,
                    com.valsafen.android.ui.G_2(player, action, track, 1),
                    true
                ), 2)
                val list = context as List<*>
                I.i_2.r(
                    p1,
                    list.size,
                    com.valsafen.android.ui.b_2(list, 3),
                    f0.d_2(
                        329964336,
                        com.valsafen.android.ui.c_2(list, player, action, track, 3),
                        true
                    )
                )
                Unit
            }
            15 -> {
                val program = p1 as EpgProgram
                val viewModel = context as EpgViewModel
                val uiState = viewModel.mutableState
                val state = uiState.value as EpgState
                // Both lookups return -1 when nothing matches, and focus changes only when the
                // channel and the program are both found.
                val channelIndex = state.channels.indexOfFirst { it.id == program.channelId }
                // The program is looked up in the layout list of its own channel, so an id that
                // matches only under another channel counts as not found.
                val programIndex = state.layouts[program.channelId]?.indexOfFirst { it.program.id == program.id } ?: -1
                if (channelIndex >= 0 && programIndex >= 0) {
                    // Retry the compare-and-set until the new focus is stored.
                    do {
                        // Each retry copies the latest value, so other fields written at the same
                        // time are kept. Only the four focus fields are replaced.
                        val previous = uiState.value
                    } while (!uiState.compareAndSet(
                            previous,
                            (previous as EpgState).copy(
                                focusedChannelIndex = channelIndex,
                                focusedProgramIndex = programIndex,
                                focusedChannelId = program.channelId,
                                focusedProgramId = program.id
                            )
                        )
                    )
                }
                // The name and the items below come from the state read before the focus update. A
                // missing channel name is sent to analytics as an empty string.
                val channelName = state.channels.firstOrNull { it.id == program.channelId }?.name ?: ""
                viewModel.analyticsTracker.track(EpgViewed(program.channelId, channelName))
                // Non-live programs that are airing go to callback; every other program goes to
                // handler. Both build the playable as a linear item on its channel's stream.
                val item = program.toPlayable(ContentType.LINEAR).copy(streamUrl = state.metadata[program.channelId])
                // For example, a program that is airing and not marked live goes to callback. A
                // live program, or one that is not airing, goes to handler.
                if (!program.isLive && program.isAiring()) {
                    (callback as (Any?) -> Any?).invoke(item)
                } else {
                    (handler as (Any?) -> Any?).invoke(item)
                }
                Unit
            }
            16 -> {
                // Each country row is keyed by LazyKeys over the same list, and the content is
                // built from the selected Country, the handler and the focus requester.
                val list = context as List<*>
                (p1 as I.i_2).q(
                    list.size,
                    LazyKeys(13, com.valsafen.android.ui.c0_2(25), list),
                    FollowList(list, 2),
                    f0.d_2(
                        802480018,
                        CountryRowContent(
                            list,
                            callback as Country,
                            handler as (Any?) -> Any?,
                            extra as q0.w_2
                        ),
                        true
                    )
                )
                Unit
            }
            17 -> {
                val graph = p1 as E3.y_2
                val navController = context as E3.B_2
                val shellState = extra as X.a0_2
                // The shell destination is added first, then "player/{programId}" with a programId
                // argument, then "login?loginSource={loginSource}". All three share the same graph
                // and navController.
                qd.g_2.m(graph, "shell", null, null, null, ComposeLambda(0), null, f0.d_2(
                    -1001782106,
                    FocusHandler(2, navController, shellState),
                    true
                ), 222)
                qd.g_2.m(
                    graph,
                    "player/{programId}",
                    listOf(E3.g_2.f("programId", ComposeLambda(1))),
                    ComposeLambda(2),
                    ComposeLambda(3),
                    ComposeLambda(4),
                    com.valsafen.android.ui.c0_2(27),
                    f0.d_2(
                        139867101,
                        PlayerNavDestination(navController, callback as PlayerRouteHandler, handler as X.a0_2),
                        true
                    ),
                    132
                )
                qd.g_2.m(
                    graph,
                    "login?loginSource={loginSource}",
                    listOf(E3.g_2.f("loginSource", com.valsafen.android.ui.c0_2(28))),
                    null,
                    null,
                    null,
                    com.valsafen.android.ui.c0_2(29),
                    f0.d_2(1612145694, I.h_2(navController, 3), true),
                    188
                )
                Unit
            }
            18 -> {
                val channel = p1 as ContentItem
                val viewModel = context as PlaybackViewModel
                // Both analytics events are sent before the selection changes. A null title is
                // sent as an empty string, while the subtitle is passed as it is.
                viewModel.analyticsTracker.track(PlayerOpenedEvent("video_player"))
                viewModel.analyticsTracker.track(ChannelSelected(channel.id, channel.title ?: "", channel.subtitle))
                viewModel.selectItem(channel)
                (callback as (Any?) -> Any?).invoke(channel)
                // The counter is read and written in two steps, so each call raises it by exactly
                // one.
                val counter = extra as X.h0_2
                counter.i(counter.h() + 1)
                q0.w_2.a(handler as q0.w_2)
                Unit
            }
            19 -> {
                val action = p1 as SignInMethod
                // Close is handled on its own: it sets PlayerState.CLOSED in the panel state,
                // bumps the counter and then calls q0.w_2.a on the focus requester. No view model
                // call is made.
                if (action == PanelCommand.Close) {
                    (extra as X.a0_2).value = PlayerState.CLOSED
                    val counter = handler as X.h0_2
                    counter.i(counter.h() + 1)
                    q0.w_2.a(context as q0.w_2)
                } else {
                    val playbackViewModel = callback as PlaybackViewModel
                    when {
                        // Refresh and Report each launch a block in the scope of the view model
                        // and return at once. Their results are not awaited here.
                        action == PanelCommand.Refresh ->
                            Jc.C_2.v(
                                androidx.lifecycle.a0_2.h(playbackViewModel),
                                null,
                                FetchPlaybackBlock(playbackViewModel, null),
                                3
                            )
                        action == PanelCommand.Close -> Unit
                        // A focused team only sends an analytics event and leaves the watch state
                        // unchanged.
                        action is TeamFocused ->
                            playbackViewModel.analyticsTracker.track(BoxTeamSelected(action.teamName))
                        action == PanelCommand.Report ->
                            Jc.C_2.v(
                                androidx.lifecycle.a0_2.h(playbackViewModel),
                                null,
                                ReportBlock(playbackViewModel, null),
                                3
                            )
                        else -> {
                            val watchState = playbackViewModel.watchState
                            val current =
                                watchState.value as? PlaybackState ?: return Unit
                            when (action) {
                                is TeamFollowToggle -> {
                                    val teamId = action.teamId
                                    // An unknown team id returns quietly. Otherwise the pending id
                                    // is written before the sync launches, and the sync gets the
                                    // earlier snapshot plus the team's current followed flag.
                                    val team = current.teams.find { it.id == teamId } ?: return Unit
                                    val tag = playbackViewModel.store.findChannel(playbackViewModel.programId)?.competition
                                    watchState.value = current.copy(pendingTeamId = teamId)
                                    Jc.C_2.v(
                                        androidx.lifecycle.a0_2.h(playbackViewModel),
                                        null,
                                        SyncBlock(team.isFollowed, playbackViewModel, teamId, current, team, tag, null),
                                        3
                                    )
                                    return Unit
                                }
                                is PlayerFollowToggle -> {
                                    val playerId = action.playerId
                                    // The player is searched across every team's roster. When no
                                    // match is found, nothing is marked pending and nothing is
                                    // launched.
                                    val player = current.playersByTeam.values.flatten().find { it.id == playerId }
                                    if (player != null) {
                                        watchState.value = current.copy(pendingPlayerId = playerId)
                                        Jc.C_2.v(
                                            androidx.lifecycle.a0_2.h(playbackViewModel),
                                            null,
                                            PlayerFollowBlock(player.isFollowed, playbackViewModel, playerId, current, null),
                                            3
                                        )
                                    }
                                    return Unit
                                }
                                is FollowAllPlayers -> {
                                    val teamId = action.teamId
                                    val roster = current.playersByTeam[teamId]
                                    // Follow-all runs even for an empty roster and launches with
                                    // an empty id list. Unfollow-all below skips the launch when
                                    // the list is empty.
                                    if (roster != null) {
                                        val ids = roster.map { it.id }
                                        watchState.value = current.copy(bulkTeamId = teamId)
                                        Jc.C_2.v(
                                            androidx.lifecycle.a0_2.h(playbackViewModel),
                                            null,
                                            FollowBlock(playbackViewModel, ids, current, roster, teamId, null),
                                            3
                                        )
                                    }
                                }
                                is UnfollowAllPlayers -> {
                                    val teamId = action.teamId
                                    val roster = current.playersByTeam[teamId]
                                    if (roster != null) {
                                        val ids = roster.map { it.id }
                                        if (ids.isNotEmpty()) {
                                            // bulkTeamId is set before the launch, and
                                            // UnfollowBlock gets the snapshot taken before that
                                            // write.
                                            watchState.value = current.copy(bulkTeamId = teamId)
                                            Jc.C_2.v(
                                                androidx.lifecycle.a0_2.h(playbackViewModel),
                                                null,
                                                UnfollowBlock(playbackViewModel, ids, current, roster, teamId, null),
                                                3
                                            )
                                        }
                                    }
                                }
                                else -> Unit
                            }
                        }
                    }
                }
                Unit
            }
            20 -> {
                val sliderState = p1 as z.j_2
                val animatable = context as z.c_2
                // Branch 20 first applies z.d_2.n, then compares the raw slider value with the
                // value z.c_2.a returns for it.
                z.d_2.n(sliderState, animatable.c)
                val raw = sliderState.e.value
                val coerced = z.c_2.a(animatable, raw)
                val onUpdate = handler as ((Any?) -> Any?)?
                if (coerced != raw) {
                    animatable.c.b.value = coerced
                    (callback as z.l_2).b.value = coerced
                    onUpdate?.invoke(animatable)
                    sliderState.i.value = false
                    sliderState.d.invoke()
                    (extra as Ref.BooleanRef).element = true
                } else {
                    // When the value is unchanged, onUpdate still runs, so listeners see every
                    // frame. A null handler is skipped in both paths.
                    onUpdate?.invoke(animatable)
                }
                Unit
            }
            else -> {
                val frameNanos = p1 as Long
                val override = (extra as X.a0_2).value as X.e1_2?
                val time = if (override != null) (override.value as Number).toLong() else frameNanos
                val holder = context as z.H_2
                val initialized = holder.a
                val scaleRef = callback as Ref.FloatRef
                val scope = handler as Jc.z_2
                // The start is reset on the first frame, when holder.c is still Long.MIN_VALUE,
                // and whenever the scale from scope changes. Each entry is then flagged to pick up
                // a fresh offset.
                if (holder.c == Long.MIN_VALUE || scaleRef.element != z.d_2.i(scope.A())) {
                    holder.c = frameNanos
                    val deltas = initialized.a
                    val size = initialized.c
                    for (i in 0 until size) {
                        (deltas[i] as z.E_2).f = true
                    }
                    scaleRef.element = z.d_2.i(scope.A())
                }
                val frameTime = scaleRef.element
                // A scale of exactly 0 skips the time math entirely, which also avoids dividing by
                // zero below.
                if (frameTime == 0f) {
                    // Animations are disabled: jump straight to the end values.
                    val deltas = initialized.a
                    val size = initialized.c
                    for (i in 0 until size) {
                        val delta = deltas[i] as z.E_2
                        delta.c.value = delta.d.c
                        delta.f = true
                    }
                } else {
                    // For example, a time of 2,000,000, a start of 1,000,000 and a scale of 2 give
                    // a playtime of 500,000. A scale under 1 stretches time instead.
                    val playtime = ((time - holder.c) / frameTime).toLong()
                    val deltas = initialized.a
                    val size = initialized.c
                    var allFinished = true
                    for (i in 0 until size) {
                        val delta = deltas[i] as z.E_2
                        if (!delta.e) {
                            delta.h.b.value = false
                            // An entry flagged for restart takes the current playtime as its own
                            // start, so its relative time begins at 0 this frame.
                            if (delta.f) {
                                delta.f = false
                                delta.g = playtime
                            }
                            val relative = playtime - delta.g
                            // The value and the finished flag are both computed from the same
                            // relative time, so they stay in step.
                            delta.c.value = delta.d.f(relative)
                            delta.e = delta.d.e(relative)
                        }
                        if (!delta.e) {
                            allFinished = false
                        }
                    }
                    // holder.d is true while any entry is unfinished. Entries that had already
                    // finished count as finished without being recomputed.
                    holder.d.value = !allFinished
                }
                Unit
            }
        }
    }
}
