/** Stand-in for a RUM/logging SDK's internal logger (invented package logging): the level, the audience and a lazy message, handed on to android.util.Log. */
package logging

import android.util.Log

interface StorageLocation {
    fun log(level: Int, targets: List<DataCategory>, message: () -> String, throwable: Throwable? = null)

    fun log(level: Int, target: DataCategory, message: () -> String, throwable: Throwable? = null) =
        log(level, listOf(target), message, throwable)

    /** Writes each message to logcat under [tag] at the given android.util.Log priority. */
    class Logcat(private val tag: String) : StorageLocation {
        override fun log(level: Int, targets: List<DataCategory>, message: () -> String, throwable: Throwable?) {
            Log.println(level, tag, message() + (throwable?.let { "\n" + Log.getStackTraceString(it) } ?: ""))
        }
    }
}
