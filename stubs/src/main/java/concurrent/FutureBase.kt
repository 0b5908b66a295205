/** Stand-in for AndroidX's AbstractResolvableFuture (invented package concurrent): a future settled once with a value, a failure or a cancel; setFuture takes another future's outcome. */
package concurrent

import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

open class FutureBase : Future<Any?> {
    @Volatile
    @JvmField
    var state: Any? = null

    private val done = CountDownLatch(1)
    private val followers = ArrayList<FutureBase>()

    private fun settle(value: Any?): Boolean {
        val toNotify = synchronized(this) {
            if (done.count == 0L) return false
            state = value
            done.countDown()
            ArrayList(followers)
        }
        toNotify.forEach { it.settle(value) }
        return true
    }

    fun set(value: Any?): Boolean = settle(value)

    /**
     * Returns true even if this future has already settled, while other is pending;
     * AbstractResolvableFuture returns false then.
     */
    fun setFuture(other: FutureBase): Boolean {
        synchronized(other) {
            if (!other.isDone) {
                other.followers.add(this)
                return true
            }
        }
        return settle(other.state)
    }

    override fun cancel(mayInterruptIfRunning: Boolean): Boolean = settle(FailedState(CancellationException()))

    override fun isCancelled(): Boolean = (state as? FailedState)?.cause is CancellationException

    override fun isDone(): Boolean = done.count == 0L

    override fun get(): Any? {
        done.await()
        return unwrap()
    }

    override fun get(timeout: Long, unit: TimeUnit): Any? {
        if (!done.await(timeout, unit)) throw TimeoutException()
        return unwrap()
    }

    /**
     * A cancelled future throws ExecutionException wrapping CancellationException here;
     * AbstractResolvableFuture throws CancellationException itself.
     */
    private fun unwrap(): Any? = state.let { if (it is FailedState) throw ExecutionException(it.cause) else it }
}
