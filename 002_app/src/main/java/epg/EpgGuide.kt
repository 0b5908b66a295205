/*
 * Draws the program guide from EpgViewModel's state: a loading or error text, or a grid with a
 * fixed channel-name column beside a horizontally scrolling area of time slots and program cells.
 * Each cell's position and width come from its layout ratios times the grid width. Focus within a
 * row is chained cell to cell through per-row FocusRequesters. Each row's key handler gets the
 * shared entry requester, current row and target index, which focus changes and each composition
 * keep up to date.
 */
package epg

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.Text
import app.analytics.events.EpgViewed
import app.model.Channel
import app.model.ContentItem
import app.player.DispatchLambda
import app.theme.AppColors
import app.theme.AppFontFamily
import kotlin.jvm.internal.Ref
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Width of one half-hour time slot; the 48-hour window is 96 of them. */
private val SLOT_WIDTH = 120.dp
/**
 * Thirty minutes in milliseconds (1,800,000); the grid gets one SLOT_WIDTH per slot of the window.
 */
private const val SLOT_MILLIS = 30 * 60 * 1000L

/**
 * The EPG guide: the time slots along the top, then a row per channel whose programs sit at their offset and width
 * ratios of the window, gaps shown as "No Data". Opening the guide sends EpgViewed for [currentChannel]. A click runs
 * DispatchLambda kind 15: a program that is airing and not live plays ([onPlay]); any other opens its details
 * ([onDetails]). Saved programs are marked with a star.
 */
@Composable
fun EpgGuide(
    viewModel: EpgViewModel,
    currentChannel: Channel?,
    onPlay: (ContentItem) -> Unit,
    onDetails: (ContentItem) -> Unit,
) {
    val state by viewModel.uiState.collectAsState()
    // Keyed on Unit, it tracks once per entry into the composition, not when currentChannel
    // changes; with no channel, it sends an empty id and name.
    LaunchedEffect(Unit) {
        viewModel.analyticsTracker.track(EpgViewed(currentChannel?.id ?: "", currentChannel?.name ?: ""))
    }
    when {
        // An error wins over loading, and the grid shows only when neither is set.
        state.error != null -> GuideText(state.error!!)
        state.isLoading -> GuideText("Loading guide…")
        else -> EpgGrid(viewModel, state, onPlay, onDetails)
    }
}

@Composable
private fun EpgGrid(viewModel: EpgViewModel, state: EpgState, onPlay: (ContentItem) -> Unit, onDetails: (ContentItem) -> Unit) {
    // A program's click runs the decompiled rule (DispatchLambda kind 15)
    val onClick = remember(viewModel, onPlay, onDetails) { DispatchLambda(viewModel, onPlay, onDetails, null, 15) }
    val rowHeight = DashedLineDefaults.spacing
    // Integer division drops any partial slot: a 48-hour window of 172,800,000 ms gives 96 slots,
    // so 11,520dp.
    val gridWidth = SLOT_WIDTH * ((state.windowEnd - state.windowStart) / SLOT_MILLIS).toInt()
    // The grid's entry: the first row's first real program, which the long press of that row also uses.
    val entryRequester = remember { FocusRequester() }
    // These are plain refs, not Compose state, so writing them never triggers recomposition; the
    // focus listener keeps currentRow on the focused row.
    val currentRow = remember { Ref.IntRef() }
    val targetIndex = remember { Ref.IntRef() }
    // Recomputed on every composition; it is -1 when there are no channels or the first row has
    // only placeholders, and then no cell takes entryRequester.
    targetIndex.element = state.layouts[state.channels.firstOrNull()?.id].orEmpty().indexOfFirst { !it.program.isPlaceholder }
    val timeFormat = remember { SimpleDateFormat("HH:mm", Locale.getDefault()) }
    Row(Modifier.verticalScroll(rememberScrollState())) {
        // The 140dp name column sits outside the horizontal scroll, with an empty header box so
        // the names line up with the rows under the time slots.
        Column(Modifier.width(140.dp)) {
            Box(Modifier.height(rowHeight))
            state.channels.forEach { channel ->
                Box(Modifier.height(rowHeight).padding(8.dp)) { GuideText(channel.name) }
            }
        }
        Column(Modifier.horizontalScroll(rememberScrollState()).width(gridWidth).drawBehind(DashedLineDrawer(state.channels.size))) {
            Row(Modifier.height(rowHeight)) {
                state.timeSlots.forEach { slot ->
                    Box(Modifier.width(SLOT_WIDTH).padding(8.dp)) { GuideText(timeFormat.format(Date(slot))) }
                }
            }
            state.channels.forEachIndexed { rowIndex, channel ->
                val layouts = state.layouts[channel.id].orEmpty()
                // Keyed on the cell count, so a row with more or fewer programs gets a new list of
                // requesters sized to match requesters[index].
                val requesters = remember(layouts.size) { List(layouts.size) { FocusRequester() } }
                val isLongPressed = remember { mutableStateOf(false) }
                // Row 0's long press goes through the grid's entry, any other row's to its own first real program
                val rowEntry = if (rowIndex == 0) entryRequester else requesters.getOrElse(layouts.indexOfFirst { !it.program.isPlaceholder }) { entryRequester }
                val keyHandler = LongPressKeyHandler(isLongPressed, layouts, rowIndex, currentRow, targetIndex, rowEntry, requesters)
                Box(Modifier.height(rowHeight).width(gridWidth).onKeyEvent(keyHandler)) {
                    layouts.forEachIndexed { index, layout ->
                        val isEntry = rowIndex == 0 && index == targetIndex.element
                        ProgramCell(
                            layout,
                            Modifier.offset(x = gridWidth * layout.offsetRatio)
                                .width(gridWidth * layout.widthRatio)
                                .then(if (isEntry) Modifier.focusRequester(entryRequester) else Modifier)
                                .focusRequester(requesters[index])
                                .focusProperties(FocusPropertiesModifier(requesters.getOrNull(index - 1), requesters.getOrNull(index + 1), 0))
                                .onFocusChanged { if (it.isFocused) currentRow.element = rowIndex },
                            onClick,
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun ProgramCell(layout: EpgProgramLayout, modifier: Modifier, onClick: (Any?) -> Any?) {
    val program = layout.program
    val focused = remember { mutableStateOf(false) }
    // Placeholders only take focus, so focus passes through gaps but a click there does nothing;
    // real programs call onClick with the program.
    val action = if (program.isPlaceholder) {
        Modifier.focusable()
    } else {
        Modifier.clickable { onClick(program) }
    }
    val background = when {
        focused.value -> AppColors.Accent
        program.isPlaceholder -> AppColors.Background
        else -> AppColors.Surface
    }
    Box(
        modifier.fillMaxHeight().padding(2.dp).onFocusChanged { focused.value = it.isFocused }.then(action)
            .background(background).padding(8.dp),
    ) {
        GuideText(if (program.isSaved) "★ ${program.title}" else program.title)
    }
}

@Composable
private fun GuideText(text: String) {
    Text(text, color = AppColors.Text, fontSize = 14.sp, fontFamily = AppFontFamily, maxLines = 1, overflow = TextOverflow.Ellipsis)
}
