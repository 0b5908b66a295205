/*
 * Dispatches one of five two-argument callbacks chosen by kind, each casting the three captured
 * values to that branch's types. Kinds 0, 2 and any other value treat the first argument as a
 * Composer and pass it with a change value to a composable. Kind 1 turns a float into a tracked
 * delta, and kind 3 launches a coroutine with a float. The second invoke argument is never read,
 * and every branch returns Unit.
 */
package app.player

import C.a1_2
import C.d1
import androidx.compose.runtime.Composer
import app.playback.PlayerHost
import app.ui.LabeledText
import ixlelor.VideoScale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ActionLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * The flags value is dropped; only kind reaches the primary constructor.
     */
    constructor(first: Any?, second: Any?, third: Any?, flags: Int, kind: Int) :
        this(first, second, third, kind)

    override fun invoke(scope: Any?, content: Any?): Any? {
        when (kind) {
            0 -> {
                val scopeComposer = scope as Composer
                val changed = X.t.H(391)
                PlayerViewport(
                    first as l0.n_2,
                    second as PlayerHost,
                    third as VideoScale,
                    scopeComposer,
                    changed
                )
                return Unit
            }
            1 -> {
                val value = scope as Float
                val lastValue = first as Ref.FloatRef
                // The float is the new position, and lastValue holds the part already consumed, so
                // delta is only the change since that point.
                val delta = value - lastValue.element
                val logic = second as d1
                val offset = logic.h(logic.d(delta))
                val inner = (third as a1_2).a
                val converted = logic.d(logic.g(inner.c(inner.k, offset, 1)))
                // lastValue moves by the converted amount, not by delta, so whatever the
                // conversion does not pass on is measured again on the next call: with 10 stored,
                // input 15 and converted 3, the next delta from input 15 is 2.
                lastValue.element += converted
                return Unit
            }
            2 -> {
                val scopeComposer = scope as Composer
                val changed = X.t.H(385)
                q4.f_2.d(
                    first as E3.j_2,
                    second as i0.f_2,
                    third as f0.d_2,
                    scopeComposer,
                    changed
                )
                return Unit
            }
            3 -> {
                val scroll = scope as Float
                (first as CoroutineScope).launch(
                    block = F3.A_2(scroll, second as z.e0_2, third as E3.j_2, null)
                        as suspend CoroutineScope.() -> Unit
                )
                return Unit
            }
            else -> {
                val scopeComposer = scope as Composer
                val changed = X.t.H(1)
                LabeledText(
                    first as String?,
                    second as String?,
                    third as l0.k_2,
                    scopeComposer,
                    changed
                )
                return Unit
            }
        }
    }
}
