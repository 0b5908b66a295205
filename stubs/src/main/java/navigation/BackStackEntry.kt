/** Stand-in for Navigation's NavBackStackEntry (invented package navigation): its state: whether it is on the back stack, its lifecycle, its view-model owner and factory. */
package navigation

import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelStoreOwner

class BackStackEntry(@JvmField val state: State) {
    class State(val owner: ViewModelStoreOwner, val lifecycleRegistry: LifecycleRegistry, val factory: Lazy<Any?>) {
        var isAttached = false
    }
}
