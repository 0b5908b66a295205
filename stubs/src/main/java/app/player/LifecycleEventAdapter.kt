/** Stand-in for app.player.LifecycleEventAdapter's constructor (002_app/src/main/java/app/player/LifecycleEventAdapter.kt, still excluded), so that c_2, which builds it, compiles; remove this file when that file comes into the build. */
package app.player

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleEventAdapter(val kind: Int, val owner: Any?, val target: Any?) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {}
}
