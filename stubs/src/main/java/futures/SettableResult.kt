/** Stand-in for Guava's SettableFuture as WorkManager's operation uses it (invented name futures.SettableResult): hands on to SettableFuture. */
package futures

import com.google.common.util.concurrent.SettableFuture

class SettableResult {
    @JvmField val future: SettableFuture<Any?> = SettableFuture.create()
    fun set(value: Any?) = future.set(value)
    fun setException(error: Throwable) = future.setException(error)
}
