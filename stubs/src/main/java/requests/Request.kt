/** Stand-in for Volley's Request (invented name requests.Request): URL, cache entry, retry policy and markers. */
package requests

import network.CacheEntry

open class Request(@JvmField val url: String, @JvmField val cacheEntry: CacheEntry? = null) {
    @JvmField val retryPolicy = RetryPolicy()
    @JvmField val markers = ArrayList<String>()

    /**
     * Records always; Volley needs MarkerLog enabled.
     */
    fun addMarker(marker: String) { markers.add(marker) }

    class RetryPolicy {
        @JvmField var retryCount = 0
        @JvmField var timeoutMs = 2500
    }
}
