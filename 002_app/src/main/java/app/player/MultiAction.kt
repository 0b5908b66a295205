/*
 * Packs many unrelated zero-argument actions into one class: each instance stores an integer kind
 * and up to three captured values, and invoke casts those values for the matching branch and runs
 * it. The branches cover focus fallback, credential-callback forwarding, bring-into-view
 * bookkeeping, link opening, composer state swapping, player track and quality selection, seek-bar
 * release, a conditional counter decrement, formatted messages, a time calculation from a drag
 * offset, and panel switching with an analytics event. Values whose types do not match the cast of
 * the chosen branch fail with ClassCastException at invoke time, not at construction.
 */
package app.player

import B.Q0_2
import C.A1_2
import I.e
import X.K0_2
import X.O0_2
import X.e1_2
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CreatePublicKeyCredentialResponse
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.playservices.controllers.CredentialProviderController
import androidx.credentials.playservices.controllers.blockstore.createrestorecredential.CredentialProviderCreateRestoreCredentialController
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController
import com.valsafen.android.api.player.track.mediatrack.MediaTrack
import com.valsafen.android.api.player.track.mediatrack.quality.VideoQuality
import com.valsafen.android.api.player.track.texttrack.TextTrack
import com.valsafen.android.ui.Player
import com.valsafen.android.ui.SeekBarKt
import java.util.NoSuchElementException
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicInteger
import app.player2.PlaybackViewModel as M0_2

// One action class for several call sites; `kind` selects the branch and the meaning of the captured values.
class MultiAction : mb.a_2 {
    /**
     * Selects the branch; kinds 21 and above, and negative kinds, all run the final analytics
     * branch.
     */
    @JvmField val kind: Int
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?

    constructor(composer: X.s_2, parent: Y.a_2, slotTable: K0_2, extra: X.X_2) {
        // This constructor always builds kind 8 and does not store its last argument.
        kind = 8
        first = composer
        second = parent
        third = slotTable
    }

    /**
     * Its parameter order differs from field order: the typed state goes in the second position
     * but is stored in third.
     */
    constructor(first: Any?, third: X.a0_2, second: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.third = third
        this.second = second
    }

    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val target = second as q0.w_2
                val item = ((third as X.a0_2).value as UiState).selectedItem
                val fallback = first as q0.w_2

                // Focus goes to target only when an item is selected; if that request throws, or
                // no item is selected, fallback gets it instead, and an exception from fallback
                // propagates.
                if (item != null) {
                    val result = runCatching { q0.w_2.a(target) }

                    if (result.exceptionOrNull() != null) {
                        q0.w_2.a(fallback)
                    }
                } else {
                    q0.w_2.a(fallback)
                }

                Unit
            }
            1 -> {
                val items = second as Za.l_2
                val action = third as Function0<Any?>
                com.valsafen.android.internal.integration.c_2.a(
                    first as com.valsafen.android.internal.integration.c_2,
                    items,
                    action
                )
            }
            2 -> {
                val node = first as C.i_2
                val queue = node.e

                // Pops entries from the end of the vector, resuming each one's continuation with
                // Unit, while an entry's rect is null or passes the p0 check; it stops at the
                // first non-null rect that fails p0, or when the vector is empty.
                while (true) {
                    val vector = queue.b as Z.e_2
                    val size = vector.c
                    if (size == 0) {
                        break
                    }
                    if (size == 0) {
                        throw NoSuchElementException("MutableVector is empty.")
                    }
                    val rect = (vector.a[size - 1] as C.f_2).a.invoke() as r0.b_2?
                    if (if (rect == null) false else !C.i_2.p0(node, rect, 0L, 0L, 3)) {
                        break
                    }
                    val current = queue.b as Z.e_2
                    (current.k(current.c - 1) as C.f_2).b.resumeWith(Result.success(Unit))
                }

                // The flag is cleared only once d yields a non-null rect that passes the same p0
                // check.
                if (node.f) {
                    val rect = node.d.invoke() as r0.b_2?

                    if (rect != null && C.i_2.p0(node, rect, 0L, 0L, 3)) {
                        node.f = false
                    }
                }

                // The computed offset is stored into second after the pending requests have been
                // processed.
                val offset = C.i_2.o0(node, third as C.c_2, 0L)
                (second as A1_2).e = offset

                Unit
            }
            3 -> {
                val interval = (first as X.G_2).value as I.i_2
                val lazyState = second as I.y_2
                val range = lazyState.e.f.value as rb.j_2
                // Builds the key-to-index map from the lazy state's current range and the latest
                // interval content before they are handed to I.k_2.
                val keyIndexMap = C0.a_2(range, interval)
                val content = third as I.d_2
                I.k_2(lazyState, interval, content, keyIndexMap)
            }
            4 -> {
                val callback = second as CredentialManagerCallback<*, *>
                // Kinds 4, 5 and 10 only forward an executor, a callback and a payload to a
                // controller helper and return what it returns.
                CredentialProviderController.b(first as Executor, callback, third)
            }
            5 -> {
                val response = third as CreateCredentialResponse
                CredentialProviderCreateRestoreCredentialController.i(
                    first as Executor,
                    second as CredentialManagerCallback<*, *>,
                    response
                )
            }
            6 -> {
                val coordinates = second as L0.g0_2
                val boundsProvider = third as C6.a_2
                val requester = first as L.e_2
                // A null result from o0 makes the branch return null without touching the scroll
                // node.
                val bounds = L.e_2.o0(requester, coordinates, boundsProvider)
                var result: Any? = null

                if (bounds != null) {
                    val scrollNode = requester.a

                    // Only reports through F.a_2.c when g matches 0L, then still goes on to
                    // compute the result.
                    if (g1.k_2.a(scrollNode.g, 0L)) {
                        F.a_2.c("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }

                    // xor with the sign bits negates both packed components of the offset
                    result = bounds.e(scrollNode.r0(bounds, scrollNode.g, 0L) xor 0x8000000080000000UL.toLong())
                }

                result
            }
            7 -> {
                val uriHandler = third as M0.W_2
                val link = (second as V0.e_2).a as V0.m

                // Only V0.l_2 links start an activity; any other link type does nothing.
                if (link is V0.l_2) {
                    try {
                        val url = link.a
                        try {
                            val context: Context = uriHandler.a
                            val uri = Uri.parse(url)
                            context.startActivity(Intent("android.intent.action.VIEW", uri))
                        } catch (e: ActivityNotFoundException) {
                            val message = B.H0.e('.', "Can't open ", url)
                            // The wrapped failure is caught by the outer handler just below, as is
                            // any other IllegalArgumentException raised while parsing or starting,
                            // so a link that cannot be opened leaves the click with a Unit result.
                            throw IllegalArgumentException(message, e)
                        }
                    } catch (e: IllegalArgumentException) {
                    }
                } else if (link is V0.k_2) {
                    // clickable annotations need no action here
                }

                Unit
            }
            8 -> {
                val parent = second as Y.a_2
                val slotTable = third as K0_2
                val composer = first as X.s_2
                val tracker = composer.M
                val previousParent = tracker.b

                // The wrapped block is absent, so this always ends in a NullPointerException
                // after every swapped value has been restored.
                try {
                    // Each swapped value has its own finally block, so the values are restored in
                    // reverse order of setting: tracker.e first, then G, o and v, and tracker.b
                    // last.
                    tracker.b = parent
                    val previousTable = composer.G
                    val previousOffsets = composer.o
                    val previousMap = composer.v
                    // o and v are cleared for the duration of the block and restored from the
                    // saved copies afterwards.
                    composer.o = null
                    composer.v = null
                    try {
                        composer.G = slotTable
                        val previousFlag = tracker.e
                        try {
                            tracker.e = false
                            throw NullPointerException()
                        } finally {
                            tracker.e = previousFlag
                        }
                    } finally {
                        composer.G = previousTable
                        composer.o = previousOffsets
                        composer.v = previousMap
                    }
                } finally {
                    tracker.b = previousParent
                }
            }
            9 -> {
                val builder = second as O0_2
                val anchor = first as X.a_2?

                if (anchor != null) {
                    // A non-null anchor first moves the builder by the anchor's position relative
                    // to t_2; a null anchor skips the move.
                    builder.a(builder.c(anchor) - builder.t_2)
                }

                val list = h2.b_2.d(builder, null, builder.t_2, null)
                val firstEntry = Za.o_2.G0(list) as k0.b_2?
                val key: Int? = firstEntry?.b

                // A null key is passed on to f0 as it is.
                var entries: List<*> = (third as Y.K_2).f0(key)

                // When a key exists and f0 returns entries, the head entry is rebuilt with its own
                // start, a null middle value and the key, then joined with what o0 returns for the
                // entries.
                if (key != null && !entries.isEmpty()) {
                    val head = Za.o_2.u0(entries) as k0.b_2
                    val tail = Za.o_2.o0(entries)
                    val start = head.a
                    entries = Za.o_2.M0(sb.F_2.J(k0.b_2(start, null, key)), tail)
                }

                val combined = Za.o_2.M0(list, entries)
                k0.a_2(combined)
            }
            10 -> {
                val response = third as CreatePublicKeyCredentialResponse
                CreatePublicKeyCredentialController.i(
                    first as Executor,
                    second as CredentialManagerCallback<*, *>,
                    response
                )
            }
            11 -> {
                val player = first as Player?

                if (player != null) {
                    // A null player skips the track change, but the selection callback below still
                    // runs.
                    player.setActiveAudioTrack(second as MediaTrack<*>?)
                }

                val onSelectedAction = third as Function0<Any?>?

                if (onSelectedAction != null) {
                    onSelectedAction.invoke()
                }

                Unit
            }
            12 -> {
                val player = first as Player?

                if (player != null) {
                    // A null player skips the quality change, but the selection callback below
                    // still runs.
                    player.setTargetVideoQuality(second as VideoQuality?)
                }

                val onSelectedAction = third as Function0<Any?>?

                if (onSelectedAction != null) {
                    onSelectedAction.invoke()
                }

                Unit
            }
            13 -> {
                SeekBarKt.a
                (third as X.a0_2).value = null
                val wasPlaying = second as X.a0_2

                // Playback resumes only when the was-playing flag is set, and the flag is reset
                // even if the player is null.
                if (wasPlaying.value as Boolean) {
                    val player = first as Player?

                    if (player != null) {
                        player.player?.play()
                    }

                    wasPlaying.value = false
                }

                Unit
            }
            14 -> {
                val player = first as Player?

                if (player != null) {
                    // A null player skips the subtitle change, but the selection callback below
                    // still runs.
                    player.setActiveSubtitleTrack(second as TextTrack?)
                }

                val onSelectedAction = third as Function0<Any?>?

                if (onSelectedAction != null) {
                    onSelectedAction.invoke()
                }

                Unit
            }
            15 -> {
                (first as f0.b_2).a()
                val counter: AtomicInteger = (second as Kb.d0_2).d as f0.a_2
                val expected = (third as kotlin.jvm.internal.Ref.IntRef).element
                var current: Int

                // decrement only while bits 27..30 still hold the expected value
                do {
                    current = counter.get()
                } while (!counter.compareAndSet(current, if ((current ushr 27 and 0xf) == expected) current - 1 else current))

                Unit
            }
            16 -> {
                ce.a_2.D((first as ce.a_2).c as String, second as String, third as Array<Any?>)
            }
            17 -> {
                // The array supplies the two placeholder values of the fixed message, in order.
                ce.a_2.D(
                    (first as ce.a_2).c as String,
                    "Finished span ({}): {}",
                    arrayOf<Any?>(second as Z8.j_2, third as Z8.f_2)
                )
            }
            18 -> {
                // Throws NullPointerException when b is null.
                val formatter = (first as fd.g_2).b!!
                val fields = (second as fd.q_2).a()
                formatter.j((third as fd.a_2).h.d, fields)
            }
            19 -> {
                val spacing = m5.k_2.l
                val pixels = (first as g1.c_2).S(spacing)
                // For example, an h() value of 120 over a spacing of 240 pixels gives a ratio of
                // 0.5, which adds 1,800,000 to windowStart; the resulting Long is the branch's
                // return value.
                val ratio = (second as Q0_2).a_3.h() / pixels
                (third as epg.EpgState).windowStart + (ratio * 3.6E6f).toLong()
            }
            20 -> {
                val uiState: e1_2 = third as X.a0_2
                val active = (uiState.value as r5.o_2).e
                val controller = first as r5.u_2

                // The checks run in a fixed order: an active state calls j, otherwise an r5.m
                // value in a calls i, and only when neither applies does the second callback run.
                if (active) {
                    controller.j()
                } else if ((uiState.value as r5.o_2).a is r5.m) {
                    controller.i()
                } else {
                    (second as Function0<Any?>).invoke()
                }

                Unit
            }
            else -> {
                val item = (third as X.a0_2).value as d5.f_2?
                val chat = first as M0_2

                if (item != null) {
                    // Missing item fields become empty strings, so the event is built whenever an
                    // item exists.
                    val pText = item.P?.toString() ?: ""
                    val nText = item.N ?: ""
                    val oText = item.O_3 ?: ""
                    val qText = item.Q?.toString() ?: ""
                    val id = item.a
                    val event = app.analytics.events.CrowdChatViewed(id, pText, nText, oText, qText)
                    chat.analyticsTracker.track(event)
                }

                (second as X.a0_2).value = app.player2.SidePanel.CROWD_CHAT

                Unit
            }
        }
    }
}
