/** Stand-in for SavedState's Recreator (invented package restore): waits for ON_CREATE once, then stops observing. */
package restore

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class RestoreObserver(val owner: RestoreOwner) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Ignores other events, on which Recreator throws.
        if (event == Lifecycle.Event.ON_CREATE) source.lifecycle.removeObserver(this)
    }
}
