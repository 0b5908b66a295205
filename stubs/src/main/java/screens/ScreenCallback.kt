/** Stand-in for a value holder that is updated off the main thread and published on its looper (invented package screens; Media3's BackgroundThreadStateHandler, also obfuscated as H3.k_2): the value, the handler that publishes it and the observer it is published to; the pending updates, the value on the publishing side, runInBackground (on the calling thread here) and updateInForeground. */
package screens

class ScreenCallback(@JvmField var value: Any?, @JvmField val handler: Any, @JvmField val observer: (Any?) -> Unit) {
    @JvmField var pendingUpdates = 0
    @JvmField var foregroundValue: Any? = value
    fun runInBackground(task: Runnable) = task.run()
    fun updateInForeground(newValue: Any?) { if (newValue != foregroundValue) { foregroundValue = newValue; observer(newValue) } }
}
