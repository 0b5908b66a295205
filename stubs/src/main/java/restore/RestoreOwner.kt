/** Stand-in for a saved-state registry owner (invented package restore): its lifecycle, to which a restore observer is added. */
package restore

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

class RestoreOwner(val owner: LifecycleOwner) {
    val lifecycle = Lifecycle(owner.lifecycle)

    class Lifecycle(private val lifecycle: androidx.lifecycle.Lifecycle) {
        fun a(observer: LifecycleObserver) = lifecycle.addObserver(observer)
    }
}
