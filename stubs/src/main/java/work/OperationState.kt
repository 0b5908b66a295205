/** Stand-in for WorkManager's Operation.State (invented package work); its companion is the receiver's log helpers, which hand on to logging.Logger2. */
package work

import logging.Logger2

open class OperationState {
    companion object {
        @JvmStatic fun debug(tag: String, message: String?) = Logger2.debug(tag, message)
        @JvmStatic fun log(tag: String, message: String?, level: Int, error: Throwable?) = Logger2.log(tag, message, level, error)
    }
}
