/** Stand-in for Compose UI's per-view autofill state (invented package autofill): the host view and its lazily fetched platform AutofillManager. */
package autofill

import android.view.View
import android.view.autofill.AutofillManager

class ViewAutofillState(val view: View) {
    val platformManager: Lazy<AutofillManager?> = lazy { view.context.getSystemService(AutofillManager::class.java) }
}
