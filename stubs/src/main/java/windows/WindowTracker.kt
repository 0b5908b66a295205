/** Stand-in for a RUM SDK's window-callback tracker (invented package windows): attaches to an activity's window and remembers what it attached to. */
package windows

import android.app.Activity
import android.view.Window

class WindowTracker {
    @JvmField
    val attached = ArrayList<Window>()

    fun attach(window: Window, activity: Activity, sdkCore: Any) {
        attached.add(window)
    }
}
