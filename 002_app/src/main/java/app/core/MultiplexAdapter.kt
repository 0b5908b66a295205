package app.core

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/** A queue of posted events (kind 18: the overlay's events, such as player.OverlayClosed) that collectors read. */
class MultiplexAdapter(@JvmField val kind: Int) {
    private val queue = MutableSharedFlow<Any>(extraBufferCapacity = 16)
    val events: SharedFlow<Any> = queue.asSharedFlow()

    fun post(event: Any) {
        queue.tryEmit(event)
    }
}
