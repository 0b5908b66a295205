/*
 * A one-argument callback with three behaviours chosen by kind, over six captured values whose
 * meaning depends on the kind. Kind 0 keeps a player view inside a remembered container, filling
 * it and applying pivot and scale. Kind 1 places each placeable with its matching measurable. Any
 * other kind reports focus and, when focused, launches a scroll to a clamped index. The
 * six-argument constructor fixes kind 0.
 */
package app.player

import android.view.ViewGroup
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.layout.Placeable
import app.playback.PlayerHost
import app.playback.ScrollToFocusedItem
import ixlelor.VideoScale
import com.valsafen.android.api.ValsaFenView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ShellLambda private constructor(
    private val kind: Int,
    private val container: Any?,
    private val layoutTick: Any?,
    private val target: Any?,
    private val scale: Any?,
    private val stateA: Any?,
    private val stateB: Any?,
) : Function1<Any?, Any?> {

    constructor(
        container: MutableState<ViewGroup?>,
        target: PlayerHost,
        scale: VideoScale,
        layoutTick: MutableState<Int>,
        stateA: State<Float>,
        stateB: State<Float>,
    ) : this(0, container, layoutTick, target, scale, stateA, stateB)

    /**
     * The list lands in the layoutTick slot and first in container, so kind 1 reads the placeables
     * from container and the measurables from this list.
     */
    constructor(
        first: Any?,
        list: List<*>,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        sixth: Any?,
        kind: Int,
    ) : this(kind, first, list, third, fourth, fifth, sixth)

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val v = p1 as ValsaFenView
                // state read only; the value is not used
                (layoutTick as MutableState<Int>).value
                val holder = container as MutableState<ViewGroup?>
                // The first call remembers the view's current parent as the container; later calls
                // move the view back into it when it sits elsewhere.
                if (holder.value == null) {
                    val parent = v.parent
                    holder.value = parent as? ViewGroup
                }

                val vg2 = holder.value
                // detach runs before addView, since ViewGroup.addView throws while the view still
                // has another parent.
                if (vg2 != null && v.parent !== vg2) {
                    (target as PlayerHost).detach()
                    vg2.addView(v)
                }

                val params = v.layoutParams
                // -1 is MATCH_PARENT; params are reassigned only when they differ, since setting
                // layoutParams requests a new layout.
                if (params.width != -1 || params.height != -1) {
                    params.width = -1
                    params.height = -1
                    v.layoutParams = params
                }

                val videoScale = scale as VideoScale
                // Fractions are clamped to 0..1 before scaling by the size: 0.5 on a 1920-pixel
                // width puts the pivot at 960, and 1.5 is held to 1920.
                v.pivotX = videoScale.pivotFractionX.coerceIn(0.0f, 1.0f) * v.width
                v.pivotY = videoScale.pivotFractionY.coerceIn(0.0f, 1.0f) * v.height
                v.scaleX = (stateA as State<Float>).value
                v.scaleY = (stateB as State<Float>).value
                v.translationX = 0.0f
                v.translationY = 0.0f
                return Unit
            }
            1 -> {
                val placementScope = p1 as J0.g0_2
                val placeables = container as Array<Placeable?>
                val measurables = layoutTick as List<*>
                // i walks measurables in step with placeables, so the list needs an entry at each
                // placeable index.
                var i = 0
                for (placeable in placeables) {
                    G.n_2.b(
                        placementScope,
                        placeable as Placeable,
                        measurables[i] as J0.Q,
                        (target as J0.U_2).layoutDirection,
                        (scale as Ref.IntRef).element,
                        (stateA as Ref.IntRef).element,
                        (stateB as G.p_2).a
                    )
                    i++
                }
                return Unit
            }
            else -> {
                val state = p1 as q0.A_2
                val focused = state.a()
                (container as Function1<Boolean, Unit>).invoke(focused)
                if (state.a()) {
                    val items = layoutTick as List<*>
                    if (items.isNotEmpty()) {
                        // The stored index is clamped to the list: 7 with five items gives 4, and
                        // -1 gives 0.
                        val index = (target as MutableIntState).intValue.coerceIn(0, items.lastIndex)
                        (scale as CoroutineScope).launch(
                            block = ScrollToFocusedItem(stateA as I.y_2, index, items, stateB as List<*>)
                        )
                    }
                }
                return Unit
            }
        }
    }
}
