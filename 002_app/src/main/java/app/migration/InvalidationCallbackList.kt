/*
 * Holds the service's remote invalidation callbacks, and when one dies, removes the callback's id
 * from the service's b. The id arrives as the cookie, which must be an Int.
 */
package app.migration

import android.os.RemoteCallbackList

import androidx.room.MultiInstanceInvalidationService

internal class InvalidationCallbackList(val service: MultiInstanceInvalidationService) : RemoteCallbackList<InvalidationCallback>() {
    override fun onCallbackDied(callback: InvalidationCallback, cookie: Any) {
        val callbackId: Int = cookie as Int
        this.service.b.remove(callbackId)
    }
}
