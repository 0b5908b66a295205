/** Stand-in for emoji2's background loader callback (invented name emoji.LoaderCallbackBridge): reports to the callbacks, then shuts the load executor down. */
package emoji

import support.SupportCallbacks
import java.util.concurrent.ThreadPoolExecutor

class LoaderCallbackBridge(@JvmField val callbacks: SupportCallbacks, @JvmField val executor: ThreadPoolExecutor) : SupportCallbacks {
    override fun onLoaded(result: Any?) {
        try {
            callbacks.onLoaded(result)
        } finally {
            executor.shutdown()
        }
    }

    override fun onFailed(throwable: Throwable?) {
        try {
            callbacks.onFailed(throwable)
        } finally {
            executor.shutdown()
        }
    }
}
