/** Stand-in for a compiled view task (invented package viewtasks): kind 5 shows the soft keyboard for the view. */
package viewtasks

import android.view.View
import android.view.inputmethod.InputMethodManager

class ViewRunnable(private val view: View, @JvmField val kind: Int) : Runnable {
    override fun run() {
        (view.context.getSystemService(InputMethodManager::class.java))?.showSoftInput(view, 0)
    }
}
