/** Stand-in for a compiled lambda (invented package actions): kind 10 removes the observer from the lifecycle. */
package actions

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.q_2

class LifecycleAction(@JvmField val kind: Int, private val lifecycle: Any, private val observer: Any) : () -> Unit {
    override fun invoke() {
        (lifecycle as q_2).lifecycle.removeObserver(observer as LifecycleObserver)
    }
}
