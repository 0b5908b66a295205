/** Stand-in for Compose runtime's BroadcastFrameClock awaiters (invented package platform): the pending frame callbacks under their lock. */
package platform

class FrameCallbackRegistry {
    @JvmField
    val lock = Any()

    @JvmField
    val callbacks = ArrayList<PendingFrameCallback>()
}
