/** Stand-in for a broadcast receiver's worker (invented name receiver.ThreadedPoolService): handles an intent off the main thread. */
package receiver

import android.content.Context
import android.content.Intent

interface ThreadedPoolService {
    fun handleIntent(context: Context, intent: Intent)
}
