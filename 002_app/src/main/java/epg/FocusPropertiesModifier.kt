package epg

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

class FocusPropertiesModifier(
    private val firstRequester: FocusRequester?,
    private val lastRequester: FocusRequester?,
    private val mode: Int,
) : (FocusProperties) -> Unit {
    override fun invoke(scope: FocusProperties) {
        // Mode selects which focus properties receive the requesters. Modes 2 and up behave the
        // same, and mode 0 assigns only non-null requesters.
        when (mode) {
            0 -> {
                firstRequester?.let(scope::d)
                lastRequester?.let(scope::h)
            }

            1 -> {
                scope.b(firstRequester)
                scope.c(lastRequester)
                scope.d(FocusRequester.c)
            }

            2 -> {
                scope.b(FocusRequester.c)
                scope.c(FocusRequester.c)
                scope.d(firstRequester)
                scope.h(lastRequester)
            }

            else -> {
                scope.b(FocusRequester.c)
                scope.c(FocusRequester.c)
                scope.d(firstRequester)
                scope.h(lastRequester)
            }
        }
    }
}
