/*
 * Reacts to lifecycle events, with kind choosing the behaviour and owner and target cast to
 * whatever that kind expects. Kind 0 and the default branch both report progress and pause the
 * player on stop, and resume it on start. Kind 0 matches events by name and takes the reporter
 * straight from owner, while the default branch matches ordinals and reads the reporter from a
 * PlayerViewModel. Kind 1 calls b on the registry at destroy, and kind 2 passes a back dispatcher
 * to owner at create.
 */
package app.player

import android.window.OnBackInvokedDispatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.playback.PlaybackReporter
import app.playback.PlayerController
import app.playback.ReportProgressTask

class LifecycleEventAdapter(
    val kind: Int,
    val owner: Any?,
    val target: Any?
) : LifecycleEventObserver {
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        when (kind) {
            0 -> {
                val controller = target as PlayerController
                when (event) {
                    Lifecycle.Event.ON_STOP -> {
                        val tracker = owner as PlaybackReporter
                        // Progress is reported before pause is called, so the position read is the
                        // one at the moment of stopping.
                        reportProgress(tracker)
                        controller.pause()
                    }
                    Lifecycle.Event.ON_START -> controller.resume()
                    else -> {}
                }
            }
            1 -> {
                val registry = owner as E1.o_2
                if (event == Lifecycle.Event.ON_DESTROY)
                    registry.b(target as E1.p_2)
            }
            2 -> {
                if (event == Lifecycle.Event.ON_CREATE) {
                    val dispatcher: OnBackInvokedDispatcher = A9.b_2.k(target as e.k_2)
                    (owner as e.s_2).b(dispatcher)
                }
            }
            else -> {
                val controller = target as PlayerController
                // Ordinals follow the Lifecycle.Event declaration order, where 4 is ON_STOP and 1
                // is ON_START. All other events do nothing.
                when (event.ordinal) {
                    4 -> {
                        val tracker = (owner as PlayerViewModel).reporter
                        reportProgress(tracker)
                        controller.pause()
                    }
                    1 -> controller.resume()
                }
            }
        }
    }

    // Sends the current position of an active session in the reporter's scope.
    private fun reportProgress(tracker: PlaybackReporter) {
        // No report is made when sessionId is null. Otherwise the position is read now and a
        // ReportProgressTask is passed to Jc.C_2.v with tracker.scope.
        val sessionId = tracker.sessionId
        if (sessionId != null) {
            val position = tracker.currentPosition()
            Jc.C_2.v(
                tracker.scope,
                null,
                ReportProgressTask(tracker, sessionId, position, null),
                3
            )
        }
    }
}
