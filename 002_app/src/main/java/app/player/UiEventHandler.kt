/*
 * Handles UI callbacks whose meaning depends on kind, casting the five untyped fields to whatever
 * each kind needs. Kind 0 maps a menu screen to a Destination and forwards it, and kind 1 applies
 * a scroll delta and records the results in Ref holders. Kind 2 forwards a navigation entry
 * together with the entries added since the last one. Kind 3 builds a compose view for a player
 * host, and any other kind adds items to a lazy scope. The secondary constructor fixes kind 4 and
 * assigns its parameters to fields in a different order from the primary one.
 */
package app.player

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.lifecycle.Lifecycle
import app.menu.MenuScreen
import app.teams.ItemAtIndex
import com.valsafen.android.api.ValsaFenView
import kotlin.jvm.internal.Ref

class UiEventHandler(
    val callback: Any?,
    val list: Any?,
    val selectionState: Any?,
    val stateHolder: Any?,
    val label: Any?,
    val kind: Int
) : (Any?) -> Any? {

    /**
     * The parameters map onto fields out of order, for example callback becomes the first field.
     * Only the else branch reads the fields with these types.
     */
    constructor(
        list: List<*>?,
        selectionState: List<*>?,
        label: String?,
        callback: ((Any?) -> Any?)?,
        stateHolder: X.Z_2?
    ) : this(callback, list, selectionState, stateHolder, label, 4)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val menuScreen = value as MenuScreen
                // Only ordinals 0, 1 and 2 are mapped. Any other MenuScreen throws H4.e_2 before
                // the callback or advanceCounter runs.
                val destination = when (menuScreen.ordinal) {
                    0 -> Destination.Home
                    1 -> Destination.MILB
                    2 -> Destination.EPG
                    else -> throw H4.e_2(0)
                }
                (callback as (Any?) -> Any?).invoke(destination)
                advanceCounter(
                    list as NavigationState,
                    selectionState as FocusRequester,
                    stateHolder as X.Z_2,
                    label as X.Z_2,
                    true,
                    false
                )
                Unit
            }
            1 -> {
                val floatValue = value as Float
                val scrollState = callback as C.p0_2
                val delta = C.p0_2.i(scrollState.f as Lc.e_2)
                // When C.p0_2.i gives null, nothing is applied and the refs keep their values. The
                // Boolean result reports whether a delta was applied.
                if (delta != null) {
                    scrollState.j(delta)
                    val accumulated = list as Ref.ObjectRef<Any?>
                    // Each delta is combined into the value held in accumulated.element, so
                    // successive calls build on one another.
                    val combined = (accumulated.element as C.e0_2).a(delta)
                    accumulated.element = combined
                    val converter = stateHolder as C.d1
                    val consumed = converter.i(converter.e(combined.a))
                    (selectionState as Ref.FloatRef).element = consumed
                    // Record whether the consumed amount differs from the requested one.
                    val differs = !C.d0_2.a(consumed - floatValue)
                    (label as Ref.BooleanRef).element = differs
                }
                delta != null
            }
            2 -> {
                val entry = value as E3.j_2
                (callback as Ref.BooleanRef).element = true
                // The flag in callback is set to true for every entry, whether or not it is found
                // in the list.
                val entries = list as ArrayList<Any?>
                val index = entries.indexOf(entry)
                val pending: List<Any?>
                // For a found entry the slice runs from the stored lastIndex through the entry,
                // and lastIndex moves just past it. For example, lastIndex 2 and index 4 give
                // entries 2 to 4 and a new lastIndex of 5. An entry not found gives an empty slice
                // and leaves lastIndex unchanged. subList throws if lastIndex is greater than
                // index + 1.
                if (index != -1) {
                    val lastIndex = selectionState as Ref.IntRef
                    val start = lastIndex.element
                    val end = index + 1
                    pending = entries.subList(start, end)
                    lastIndex.element = end
                } else {
                    pending = emptyList()
                }
                val destination: E3.v = entry.b
                (stateHolder as H3.i_2).a(destination, label as Bundle?, entry, pending)
                Unit
            }
            3 -> {
                val context = value as Context
                val containerId = app.R.id.theo_ui_container
                val host: View = callback as ValsaFenView
                // The container is looked up inside the host and published through list. It is
                // null when the host has no view with that id.
                val uiContainer: ViewGroup? = host.findViewById(containerId)
                (list as MutableState<Any?>).value = uiContainer
                val composeView = M0.i0_2(context)
                val lifecycle = selectionState as Lifecycle
                composeView.setViewCompositionStrategy(g4.k_2(lifecycle))
                val uiContent = stateHolder as f0.d_2
                val playerUi = com.valsafen.android.ui.d_2(uiContent, 1)
                composeView.setContent(f0.d_2(392413270, playerUi, true))
                (label as MutableState<Any?>).value = composeView
                // Detach the player view from any previous parent before handing it out.
                (host.parent as? ViewGroup)?.removeView(host)
                // The host itself is returned, after the container and the new compose view have
                // been placed in their two states.
                host
            }
            else -> {
                val scope = value as I.i_2
                val keySelector = i0.e_2(7)
                val items = list as List<Any?>
                // scope.q receives the item count, a key built with keySelector, a content type
                // from ItemAtIndex and a content wrapper, all built over the same list. The
                // wrapper also captures the selection, label, callback and selected index.
                val size = items.size
                val key = L4.f_2(17, keySelector, items)
                val contentType = ItemAtIndex(items, 4)
                val onSelect = callback as (Any?) -> Any?
                val selectedIndex = stateHolder as X.Z_2?
                val selectedItems = selectionState as List<*>?
                val labelText = label as String?
                val itemContent = F3.C_2(items, selectedItems, labelText, onSelect, selectedIndex, 1)
                scope.q(size, key, contentType, f0.d_2(2039820996, itemContent, true))
                Unit
            }
        }
    }
}
