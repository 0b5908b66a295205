/** Stand-in for Compose UI's lifecycle observer of ViewCompositionStrategy (invented package callbacks): disposes the view's composition at ON_DESTROY. */
package callbacks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import screen.ComposeHost

class DisposeObserver(private val view: ComposeHost, @JvmField val kind: Int) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) view.disposeComposition()
    }
}
