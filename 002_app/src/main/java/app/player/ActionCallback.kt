/*
 * Packs several unrelated zero-argument actions into one class: a constructor stores four captured
 * values and an integer kind, and invoke casts those values according to kind and runs one branch.
 * The branches launch the player for a selected item, advance a counter, forward a credential
 * error, compute a visibility flag from player state, compute an end-of-list flag, dispatch a
 * keypad key, and retarget an animation. Two constructors fix kind to 4 or 3, and the general one
 * takes kind from the caller. Any kind outside 0 to 5 runs the animation branch, and captured
 * values whose types do not match that branch's casts fail with ClassCastException inside invoke.
 */
package app.player

import X.e1_2
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController
import com.valsafen.android.api.cast.chromecast.PlayerCastState
import com.valsafen.android.ui.Player
import java.util.concurrent.Executor

// One action class for several call sites; `kind` selects the branch and the meaning of the captured values.
class ActionCallback : () -> Any? {
    /**
     * Chooses the branch in invoke and so decides how first to fourth are cast.
     */
    @JvmField val kind: Int
    @JvmField val second: Any?
    @JvmField val third: Any?
    @JvmField val first: Any?
    @JvmField val fourth: Any?

    constructor(second: I.y_2, third: X.Z_2, first: X.a0_2, fourth: X.a0_2) {
        // The first constructor always builds the end-of-list check, so its argument types match
        // the casts in that branch.
        kind = 4
        this.second = second
        this.third = third
        this.first = first
        this.fourth = fourth
    }

    constructor(second: Player, first: X.a0_2, third: X.a0_2, fourth: X.a0_2) {
        // The second constructor always builds the visibility check; its Player goes into second,
        // where that branch reads it.
        kind = 3
        this.second = second
        this.first = first
        this.third = third
        this.fourth = fourth
    }

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) {
        // Any kind other than 0 to 5 falls through to the animation branch.
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val uiState: e1_2 = first as X.a0_2
                val item = (uiState.value as UiState).selectedItem

                // With no selected item the click does nothing and launchPlayer is not called.
                if (item != null) {
                    val viewModel = second as HomeViewModel
                    val onResult = fourth as (app.model.ContentItem, Boolean) -> Unit
                    launchPlayer(viewModel, third as app.player2.PlaybackController, onResult, uiState as androidx.compose.runtime.State<UiState>, item, false)
                }

                Unit
            }
            1 -> {
                // Passes the fixed flags false and true to advanceCounter.
                advanceCounter(first as UiState, second as androidx.compose.ui.focus.FocusRequester, third as X.Z_2, fourth as X.Z_2, false, true)

                Unit
            }
            2 -> {
                val error = second as Exception
                // Returns whatever the controller's helper returns, so this branch, unlike most
                // others, does not end in Unit.
                CreatePublicKeyCredentialController.r(
                    first as CreatePublicKeyCredentialController,
                    error,
                    third as Executor,
                    fourth as CredentialManagerCallback<*, *>
                )
            }
            3 -> {
                val visible: Boolean

                if ((first as X.a0_2).value as Boolean) {
                    val player = second as Player

                    // Visible when the player is not on its first play, when casting is connected,
                    // or when the third flag is false and either the fourth flag is set or
                    // playback is paused. For example, with firstPlay true, no cast, third false
                    // and paused true, the result is true; if first's flag is false, the result is
                    // false before the player is read.
                    visible = !player.firstPlay ||
                        player.castState == PlayerCastState.CONNECTED ||
                        (!((third as X.a0_2).value as Boolean) &&
                            ((fourth as X.a0_2).value as Boolean || player.paused))
                } else {
                    visible = false
                }

                visible
            }
            4 -> {
                val atEnd: Boolean

                if (!((first as X.a0_2).value as Boolean)) {
                    val size = ((second as I.y_2).layoutInfo.visibleItemsInfo as List<*>).size
                    var result = true
                    // With zero visible items the threshold becomes 1, so the comparison still
                    // needs a gap of at least one.
                    val threshold = if (size < 1) 1 else size

                    // For example, with 5 visible items and a fourth value of 20, an index of 14
                    // is below 15 and gives false, while 15 or more gives true.
                    if ((third as X.Z_2).intValue < ((fourth as X.a0_2).value as Number).toInt() - threshold) {
                        result = false
                    }

                    atEnd = result
                } else {
                    atEnd = false
                }

                atEnd
            }
            5 -> {
                val key = first as String

                // The match is on exact strings; any key that matches neither special value is
                // passed to fourth as the typed input.
                if (key == "CLR") {
                    (second as Function0<Any?>).invoke()
                } else if (key == "\u232b") {
                    (third as Function0<Any?>).invoke()
                } else {
                    (fourth as Function1<Any?, Any?>).invoke(key)
                }

                Unit
            }
            else -> {
                val animation = second as z.E_2
                val currentStart = animation.a
                val targetStart = first as Float
                val sameStart = targetStart.equals(currentStart)
                val targetEnd = third as Float

                // Only a changed start or end restarts the animation; an identical pair leaves the
                // running one untouched.
                if (!sameStart || !targetEnd.equals(animation.b)) {
                    animation.a = targetStart
                    animation.b = targetEnd
                    val spec = fourth as z.D
                    // The new spec is built from the new start and end values, so it must be
                    // created after a and b are updated.
                    animation.d = z.o0_2(spec, z.d_2.j, targetStart, targetEnd, null)
                    animation.h.b.value = true
                    animation.e = false
                    animation.f = true
                }

                Unit
            }
        }
    }
}
