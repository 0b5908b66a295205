/** Stand-in for a future chained from another (invented package futures): the source's callback future and what starts the next one. */
package futures

import concurrent.ResultFuture

class FutureSource(@JvmField val callback: Any, @JvmField val applier: Applier) {
    fun interface Applier {
        fun start(): ResultFuture
    }
}
