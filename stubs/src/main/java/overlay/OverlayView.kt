/** Stand-in for the overlay SDK's view/renderer (invented name overlay.OverlayView): a plain view that create() mounts over the player in its container and destroy() removes, releasing the player bridge it was handed. */
package overlay

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import ixlelor.PlayerBridge

class OverlayView(
    activity: Activity,
    @JvmField val container: FrameLayout,
    @JvmField val programId: String,
    @JvmField val params: HashMap<String, String>,
    @JvmField val bridge: PlayerBridge,
) : FrameLayout(activity) {
    fun create() {
        container.addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    fun destroy() {
        container.removeView(this)
        bridge.destroy()
    }
}
