/** Stand-in for Glide's RequestManagerConnectivityListener (invented package listeners): the request manager (its lock) and the request tracker. */
package listeners

open class ConnectivityListener(@JvmField val requestManager: Any, @JvmField val requestTracker: Any)
