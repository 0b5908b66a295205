/** Stand-in for a screen's back-handling presenter (invented package screen): its navigation callback, its back callback and the four gesture steps. */
package screen

import backpress.EventWrapper

interface ScreenPresenter {
    val callback: Any?
    val backCallback: Any?

    fun if_start()

    fun if_progress()

    fun if_completed(event: EventWrapper)

    fun if_canceled()
}
