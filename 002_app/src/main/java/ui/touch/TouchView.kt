/*
 * Extends View with slots for the last motion event and the last hover time. hoverRunnable
 * re-dispatches the kept event, and runDefaultAction clears it, after which the runnable does
 * nothing.
 */
package ui.touch

import android.content.Context
import android.view.MotionEvent
import android.view.View

/**
 * The host view the touch helpers work on: it keeps the last motion event and hover time and
 * re-sends the last hover event when [hoverRunnable] runs.
 */
open class TouchView(context: Context) : View(context) {
    @JvmField
    var lastMotionEvent: MotionEvent? = null

    @JvmField
    var lastHoverTime: Long = 0L

    @JvmField
    val hoverRunnable: Runnable = Runnable { lastMotionEvent?.let { dispatchGenericMotionEvent(it) } }

    companion object {
        /** The default action: drops the kept motion event. */
        @JvmStatic
        fun runDefaultAction(view: TouchView): Any {
            view.lastMotionEvent = null
            return Unit
        }
    }
}
