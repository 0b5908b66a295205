/*
 * Shows a transient panel for the notification manager's current item. showPanel collects
 * currentItem and keeps local visibility and displayed-item states. It restarts pulseSequence each
 * time the active item's id changes, and that coroutine toggles those two states to drive the
 * slide-and-fade animation. The colors are shared with AnimatedVisibilityContent.
 */
package app.chart

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

object PlayerIndicator {

    /**
     * The exit curve starts slowly and speeds up toward the end, while the enter curve starts fast
     * and slows down.
     */
    val exitEasing = CubicBezierEasing(1f, 0f, 1f, 1f)
    /**
     * One off-white at three alphas: 0.87 for text, 0.13 for the border and 0.21 for the
     * background.
     */
    val strongColor = Color(0xFFF1F1F1).copy(alpha = 0.87f)
    val mediumColor = Color(0xFFF1F1F1).copy(alpha = 0.13f)
    val faintColor = Color(0xFFF1F1F1).copy(alpha = 0.21f)
    val enterEasing = CubicBezierEasing(0f, 0f, 0f, 1f)

    @Composable
    fun showPanel(manager: NotificationManager, modifier: Modifier) {
        val activeItem = manager.currentItem.collectAsState()
        val panelVisible = remember { mutableStateOf(false) }
        // The displayed item is kept apart from the collected one, so it only changes when
        // pulseSequence assigns it.
        val currentItem = remember { mutableStateOf<ChartItemState?>(null) }

        // Restarts the show/hide sequence whenever a different item becomes active.
        LaunchedEffect(activeItem.value?.id) {
            pulseSequence(manager, activeItem, panelVisible, currentItem)
        }

        Box(modifier) {
            // The panel is visible only when the stage flag is on and an item is held. Both tweens
            // last 400 ms, matching pulseSequence's 400 ms wait before it clears pendingItem.
            AnimatedVisibility(
                visible = panelVisible.value && currentItem.value != null,
                enter = slideInVertically(tween(400, easing = enterEasing)) { -it } +
                    fadeIn(tween(400, easing = enterEasing)),
                exit = slideOutVertically(tween(400, easing = exitEasing)) { -it } +
                    fadeOut(tween(400, easing = exitEasing)),
            ) {
                // Kind 0 selects the chart-item branch of AnimatedVisibilityContent.
                AnimatedVisibilityContent(currentItem, 0)(this)
            }
        }
    }
}
