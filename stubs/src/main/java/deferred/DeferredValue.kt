/** Stand-in for a kotlin-reflect lazy initialiser (invented name deferred.DeferredValue): kind 25 makes the error type of an erasure. */
package deferred

import errortypes.ErrorType

class DeferredValue(@JvmField val owner: Any?, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = if (kind == 25) ErrorType("Can't compute erased upper bound of type parameter") else null
}
