/** Stand-in for Compose runtime's non-observed snapshot reads (invented package snapshots): per thread, the current read observer, cleared while a read must not be recorded. */
package snapshots

object SnapshotControl {
    class Observed(private val observer: ((Any) -> Unit)?) {
        fun readObserver(): ((Any) -> Unit)? = observer
    }

    private val current = ThreadLocal<Observed?>()

    @JvmStatic
    fun currentSnapshot(): Observed? = current.get()

    @JvmStatic
    fun makeCurrentNonObservable(snapshot: Observed?): Observed? {
        val previous = current.get()
        current.set(Observed(null))
        return previous
    }

    @JvmStatic
    fun restoreNonObservable(snapshot: Observed?, previous: Observed?, observer: ((Any) -> Unit)?) {
        current.set(previous)
    }
}
