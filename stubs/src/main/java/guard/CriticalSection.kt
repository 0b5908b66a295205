/** Stand-in for Google datatransport's SynchronizationGuard (invented name guard.CriticalSection): runs work under one lock. */
package guard

open class CriticalSection {
    open fun run(work: Runnable) = synchronized(this) { work.run() }
}
