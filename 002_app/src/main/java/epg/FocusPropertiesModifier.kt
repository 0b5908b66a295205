/*
 * Sets an element's focus neighbours by mode. Mode 0 overrides left and right only where a
 * requester is given. Mode 1 routes up and down to the requesters, falling back to default search,
 * and blocks left. Any other mode blocks vertical moves and routes left and right to them.
 */
package epg

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

class FocusPropertiesModifier(
    private val firstRequester: FocusRequester?,
    private val lastRequester: FocusRequester?,
    private val mode: Int,
) : (FocusProperties) -> Unit {
    override fun invoke(scope: FocusProperties) {
        when (mode) {
            0 -> {
                // A null requester leaves that direction as it was already set.
                firstRequester?.let { scope.left = it }
                lastRequester?.let { scope.right = it }
            }

            1 -> {
                scope.up = firstRequester ?: FocusRequester.Default
                scope.down = lastRequester ?: FocusRequester.Default
                scope.left = FocusRequester.Cancel
            }

            2 -> {
                scope.up = FocusRequester.Cancel
                scope.down = FocusRequester.Cancel
                scope.left = firstRequester ?: FocusRequester.Default
                scope.right = lastRequester ?: FocusRequester.Default
            }

            else -> {
                scope.up = FocusRequester.Cancel
                scope.down = FocusRequester.Cancel
                scope.left = firstRequester ?: FocusRequester.Default
                scope.right = lastRequester ?: FocusRequester.Default
            }
        }
    }
}
