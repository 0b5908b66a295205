/** Stand-in for WorkManager's ConstraintController (invented package constraints): the last constraint value and the callback it is reported to. */
package constraints

open class ConstraintController(@JvmField val callback: ((Any?) -> Unit)?) {
    @JvmField
    var cachedValue: Any? = null

    fun updateCallback(callback: ((Any?) -> Unit)?, value: Any?) {
        callback?.invoke(value)
    }
}
