/*
 * Reports virtual child virtualId of state's view as entered to the platform AutofillManager,
 * passing the four given edges as its bounds.
 */
package autofill

import android.graphics.Rect
import android.view.autofill.AutofillManager

class AutofillViewEnteredNotifier(
    private val state: ViewAutofillState,
    private val virtualId: Int,
) : (Int, Int, Int, Int) -> Unit {
    override fun invoke(left: Int, top: Int, right: Int, bottom: Int) {
        val platformManager = state.platformManager
        val bounds = Rect(left, top, right, bottom)
        (platformManager.value as AutofillManager).notifyViewEntered(state.view, virtualId, bounds)
    }
}
