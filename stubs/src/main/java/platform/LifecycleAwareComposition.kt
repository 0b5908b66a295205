/** Stand-in for Compose UI's WrappedComposition (invented package platform): a composition that waits for its view's lifecycle to reach CREATED, and is disposed at ON_DESTROY. */
package platform

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.q_2
import composables.ComposableBlock

class LifecycleAwareComposition(@JvmField val inner: ContentHost) : LifecycleEventObserver {
    @JvmField var disposed = false
    @JvmField var content: ComposableBlock? = null
    @JvmField var lifecycle: q_2? = null

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only ON_DESTROY is handled, and it only sets the flag; Compose UI's WrappedComposition
        // disposes itself at ON_DESTROY and sets the held content on the inner composition at
        // ON_CREATE.
        if (event == Lifecycle.Event.ON_DESTROY) disposed = true
    }
}
