/*
 * Lays out the ChannelList at a state-driven vertical offset and records its measured height. Its
 * callbacks become view-model calls and updates of the caller's focus, counter and option state.
 */
package app.player2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.Dp
import app.model.ContentItem

@Composable
fun AnimatedVisibilityScope.AnimatedControlsContent(
    items: List<ContentItem>,
    listFocusRequester: FocusRequester,
    viewModel: PlaybackViewModel,
    onItemSelected: (ContentItem) -> Unit,
    isLive: Boolean,
    currentItem: MutableState<ContentItem?>,
    offsetState: State<Dp>,
    controlsHeight: MutableIntState,
    focusRequester: FocusRequester,
    focusedIndex: MutableIntState,
    interactionCount: MutableIntState,
    selectedOption: MutableState<Int>,
) {
    val title = currentItem.value?.title

    // onSizeChanged writes the measured height in pixels into controlsHeight for the caller to
    // read.
    ChannelList(
        Modifier
            .offset(y = offsetState.value)
            .onSizeChanged { controlsHeight.intValue = it.height },
        items,
        title,
        listFocusRequester,
        { item: ContentItem ->
            viewModel.selectAndReport(item)
            // selectAndReport runs first, so the view model already holds the new item when
            // onItemSelected runs; focus then returns to the first entry.
            onItemSelected(item)
            focusedIndex.intValue = 0
            focusRequester.requestFocus()
        },
        {
            // Live content keeps its current focus here, but the interaction count rises either
            // way.
            if (!isLive) {
                focusedIndex.intValue = 0
                focusRequester.requestFocus()
            }
            interactionCount.intValue++
        },
        {},
        {
            focusedIndex.intValue = 0
            focusRequester.requestFocus()
        },
        { interactionCount.intValue++ },
        { option: Int -> selectedOption.value = option },
    )
}
