/*
 * Composes the IxleLor overlay over the player video by hosting an Android FrameLayout inside
 * Compose and driving a controller from effects. The visible and eventId effect attaches the
 * controller with the player and the activity, or tears it down. A state effect forwards
 * controller states to onEvent, and a third effect collects overlay events and turns OverlayClosed
 * into onClose. Leaving composition tears the controller down as well.
 */
package ixlelor

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import app.provider.MainApplication
import com.valsafen.android.api.player.Player
import player.OverlayClosed

/**
 * The IxleLor overlay over the player, as PlayerScreen calls it: while [visible], the controller
 * (the app's one, unless [controller] is given) mounts the overlay for [eventId] in a container
 * over the video and mirrors [player] to it; hidden, it is torn down. The page's closing of its
 * stats sidebar closes the panel, and each state the overlay reaches is told to [onEvent].
 */
@Composable
fun IxleLorOverlay(
    visible: Boolean,
    onClose: () -> Unit,
    modifier: Modifier,
    onEvent: (ItemCache) -> Unit,
    eventId: String?,
    player: Player,
    startTime: Long?,
    isGame: Boolean,
    controller: IxleLorController?,
) {
    val context = LocalContext.current
    // A passed controller wins; otherwise one is taken from the application component and
    // remembered, which needs the application context to be a MainApplication or the cast throws.
    val overlay = controller ?: remember { (context.applicationContext as MainApplication).component.sessionController.get() }
    val activity = remember(context) { context.findActivity() }
    // Remembered per context, so the same view is handed to AndroidView's factory and to attach2.
    val container = remember(context) { FrameLayout(context) }
    val state by overlay.state.collectAsState()

    LaunchedEffect(visible, eventId) {
        // With no Activity reachable from the context, even a visible overlay takes the teardown
        // branch instead of attaching.
        if (visible && activity != null) {
            overlay.player = player
            overlay.attach2(activity, container, eventId)
        } else {
            overlay.teardown()
        }
    }
    // Each state after the first Idle goes to onEvent: Idle again is the overlay's close
    val opened = remember { mutableStateOf(false) }
    // Trace: the first Idle is not sent and leaves opened false; a later non-Idle state is sent
    // and sets opened true; Idle after that is sent and resets opened.
    LaunchedEffect(state) {
        if (state != ItemCache.Idle || opened.value) onEvent(state)
        opened.value = state != ItemCache.Idle
    }
    LaunchedEffect(overlay) {
        // Only OverlayClosed leads to onClose; other events are ignored, and collecting restarts
        // only when the controller instance changes.
        overlay.overlayEvents.events.collect { if (it == OverlayClosed) onClose() }
    }
    DisposableEffect(overlay) {
        // Teardown also runs when this composable leaves composition, whether or not visible was
        // true at that moment.
        onDispose { overlay.teardown() }
    }
    AndroidView(
        factory = { container },
        modifier = modifier,
        update = { it.visibility = if (visible) View.VISIBLE else View.GONE },
    )
}

/**
 * Unwraps ContextWrapper layers until an Activity is found; a context that is neither gives null,
 * and tailrec turns the recursion into a loop.
 */
private tailrec fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}
