/*
 * For kind 0, when the view's last motion event is a hover enter or move, records the current
 * uptime and posts the view's hover runnable; any other kind runs TouchView.runDefaultAction and
 * returns its result.
 */
package ui.touch

import android.os.SystemClock
import android.view.MotionEvent
import kotlin.jvm.internal.Lambda

internal class HoverPostAction(
    @JvmField val view: TouchView,
    @JvmField val kind: Int
) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        val event: MotionEvent?
        when (kind) {
            0 -> {
                event = (view.lastMotionEvent)
                // 7 = ACTION_HOVER_MOVE, 9 = ACTION_HOVER_ENTER
                if (event != null && ((event.actionMasked == 7) || (event.actionMasked == 9))) {
                    view.lastHoverTime = SystemClock.uptimeMillis()
                    view.post(view.hoverRunnable)
                }
            }
            else -> return TouchView.runDefaultAction(view)
        }
        return Unit
    }
}
