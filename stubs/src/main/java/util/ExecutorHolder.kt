/** Stand-in for Media3's NetworkTypeObserver (invented package util): the executor callbacks run on, and the network type it last saw. */
package util

import java.util.concurrent.Executor

class ExecutorHolder(@JvmField val executor: Executor) {
    @JvmField
    var networkType = 0

    fun updateNetworkType(type: Int) {
        networkType = type
    }
}
