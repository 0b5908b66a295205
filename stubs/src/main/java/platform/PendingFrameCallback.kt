/** Stand-in for a frame-clock callback waiting for a frame (invented package platform): hands the frame time to its block. */
package platform

import android.view.Choreographer

class PendingFrameCallback(private val onFrame: (Long) -> Unit) : Choreographer.FrameCallback {
    override fun doFrame(frameTimeNanos: Long) = onFrame(frameTimeNanos)
}
