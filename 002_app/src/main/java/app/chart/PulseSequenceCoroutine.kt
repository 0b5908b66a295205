package app.chart

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.delay

// Shows the active item for its duration, then waits for the exit animation before clearing it.
suspend fun pulseSequence(
    manager: NotificationManager,
    activeItem: State<ChartItemState?>,
    stage: MutableState<Boolean>,
    itemState: MutableState<ChartItemState?>,
) {
    val item = activeItem.value
    if (item == null) {
        stage.value = false
        itemState.value = null
        return
    }

    // Hiding first and waiting 50 ms lets a previous panel start leaving before the new item is
    // swapped in.
    stage.value = false
    delay(50)
    itemState.value = item
    stage.value = true
    delay(item.durationMillis)
    stage.value = false
    // Waits 400 ms, matching the exit tween, before clearing the pending item.
    delay(400)
    manager.pendingItem.value = null
}
