/** Stand-in for Volley's Request (invented package requests): its lock, whether its response was delivered, and its debug markers. */
package requests

open class QueuedRequest {
    @JvmField
    val lock = Any()

    @JvmField
    var responseDelivered = false

    @JvmField
    val markers = ArrayList<String>()

    /**
     * Records always, unlike Volley, which needs MarkerLog enabled.
     */
    fun addMarker(tag: String) {
        markers.add(tag)
    }
}
