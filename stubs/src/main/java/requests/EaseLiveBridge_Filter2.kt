/** Stand-in for Glide's RequestTracker (obfuscated as requests.EaseLiveBridge_Filter2): restarts the requests that were paused. */
package requests

open class EaseLiveBridge_Filter2 {
    @JvmField val pending = ArrayList<Runnable>()
    open fun restartRequests() { val all = ArrayList(pending); pending.clear(); all.forEach { it.run() } }
}
