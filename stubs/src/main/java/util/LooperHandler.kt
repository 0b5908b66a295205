/** Stand-in for a handler wrapper (invented package util): posts runnables to its Handler's looper. */
package util

import android.os.Handler

class LooperHandler(@JvmField val handler: Handler) {
    fun post(task: Runnable) = handler.post(task)
}
