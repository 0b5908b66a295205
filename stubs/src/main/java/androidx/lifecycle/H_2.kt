/** Stand-in for AndroidX Lifecycle's MutableLiveData as WorkManager's operation uses it (obfuscated as androidx.lifecycle.H_2): i sets the value. */
package androidx.lifecycle

open class H_2<T> {
    @JvmField var value: T? = null
    /**
     * Only stores the value, unlike MutableLiveData, which also dispatches it to active observers.
     */
    open fun i(value: T) { this.value = value }
}
