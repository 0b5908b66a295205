/** Stand-in for a held lock (invented package locks): released after its task runs. */
package locks

import java.util.concurrent.Semaphore

class Lock(private val semaphore: Semaphore) {
    fun release() = semaphore.release()
}
