/** Stand-in for AndroidX's ViewCompat focus helpers on API 26+ (invented name focus.FocusHelper): View.setFocusable(FOCUSABLE / NOT_FOCUSABLE). */
package focus

import android.view.View

object FocusHelper {
    @JvmStatic fun makeFocusable(view: View) = view.setFocusable(View.FOCUSABLE)
    @JvmStatic fun makeUnfocusable(view: View) = view.setFocusable(View.NOT_FOCUSABLE)
}
