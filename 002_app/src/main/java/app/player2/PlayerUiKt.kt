/*
 * Builds the TV player screen in Jetpack Compose. PlayerScreen wires a PlaybackViewModel and a
 * MetricsManager controller into stacked layers: a scrim, an error message, PlayerOverlay with its
 * controls, side panels (the favourites ChannelList, crowd chat and the IxleLor overlay), a bottom
 * channel tray, an up-next countdown and a notification pill. PlayerOverlay owns the controls'
 * auto-hide timer, remote-key handling and focus restoration, and passes state down through
 * PlayerControlsLayer to PlaybackControls, ProgressSlider and BottomNavRow. PlayerScreen keeps its
 * shared state in remembered MutableStates and bumps integer counters such as userActivity and
 * panelClosedCount so that PlayerOverlay's keyed effects run again. BottomNavRow's five fixed
 * focus slots index into the overlay's list of FocusRequesters. The file ends with overloads that
 * take an explicit composer and only store a function object holding their arguments.
 */
@file:JvmName("PlayerUiKt")

package app.player2

import app.chart.PlayerIndicator
import app.provider.MainApplication
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.LocalOverscrollFactory
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.util.lerp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.tv.material3.Text as TvText
import app.model.ContentItem
import app.theme.AppColors
import app.theme.AppFonts
import app.theme.ListStyles
import ui.scaledDp
import ui.scaledSp
import com.valsafen.android.api.player.Player
import ixlelor.IxleLorOverlay
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel

/**
 * Seconds per hour and per minute, used only by formatDuration to split a total into h:mm:ss.
 */
private const val SEC_PER_HOUR = 3600L
private const val SEC_PER_MIN = 60L

// A stream can be opened when the item is live now, or has a source with a playable flag.
internal fun hasActiveStream(item: ContentItem?): Boolean {
    if (item == null) return false
    if (item.isLiveNow) return true
    // A non-live item needs a non-null competition as well as one of the two flags. For example,
    // hasStream true with competition null gives false.
    return item.competition != null && (item.hasStream || item.hasReplay)
}

// Start/end window of a live item; null when the item has a source, DVR is disabled,
// it is not playable, or the bounds are missing or inverted.
internal fun liveSeekRange(item: ContentItem?): Pair<Long, Long>? {
    val contentItem = item ?: return null
    // Only items without a competition get a window. A non-live item that passes hasActiveStream
    // does so through its competition, so for such an item this returns null.
    if (contentItem.competition != null) return null
    if (contentItem.dvrDisabled) return null
    if (!contentItem.hasStream && !contentItem.hasReplay) return null
    val start = contentItem.startTime ?: return null
    val end = contentItem.endTime ?: return null
    // Equal bounds count as inverted. Start 1000 and end 1000 gives null, while start 1000 and end
    // 4600 gives (1000, 4600).
    if (end <= start) return null
    return Pair(start, end)
}

/**
 * Holds the session state that the overlay renders. The state is created once, and three keyed
 * effects keep it current. A URL change copies in only streamUrl. An item or autoplay change
 * copies in those two fields. The controller's playbackState flow emits update functions, and each
 * one is applied to the latest value, so an emission changes only what its function touches. The
 * collector is relaunched, and the old one cancelled, whenever the controller or currentItem
 * changes. The same MutableState is returned on every recomposition, so callers can read .value
 * each time.
 */
@Composable
internal fun rememberPlayerState(
    streamUrl: String,
    controller: MetricsManager,
    currentItem: ContentItem?,
    autoplay: Boolean
): MutableState<PlayerSessionState> {
    val state = remember {
        mutableStateOf(
            PlayerSessionState(streamUrl, false, false, 0.0, 0.0, false, null, currentItem, autoplay, false, null)
        )
    }
    LaunchedEffect(streamUrl) {
        state.value = state.value.copy(streamUrl = streamUrl)
    }
    LaunchedEffect(currentItem, autoplay) {
        state.value = state.value.copy(currentItem = currentItem, autoplay = autoplay)
    }
    LaunchedEffect(controller, currentItem) {
        // collect suspends for as long as this effect lives. Each emitted function receives the
        // current state and returns the replacement, so emissions are applied in order against
        // fresh values.
        controller.playbackState.collect { update ->
            state.value = update(state.value)
        }
    }
    return state
}

// Round icon tile with a label that appears above it while focused.
@Composable
internal fun IconLabelButton(
    iconRes: Int,
    focusedIconRes: Int,
    contentDescription: String,
    label: String,
    modifier: Modifier,
    enabled: Boolean = true
) {
    // Focus is tracked locally, and it drives the icon swap, the background, the scale and the
    // label's visibility.
    val focused = remember { mutableStateOf(false) }
    val iconId = if (focused.value) focusedIconRes else iconRes
    val background = if (focused.value) Color(0xDEF1F1F1) else AppColors.ButtonBackground
    val size = PlayerDimens.ButtonSize
    Box(
        modifier = Modifier.size(size).alpha(if (enabled) 1.0f else 0.4f),
        contentAlignment = Alignment.TopStart
    ) {
        // The label is anchored to the tile's bottom and shifted up by one tile height, so it sits
        // directly above the circle. Unbounded width lets a label wider than the tile spill
        // sideways. The label stays in the layout at alpha 0, so focusing does not shift anything.
        Text(
            text = label,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .wrapContentWidth(Alignment.CenterHorizontally, unbounded = true)
                .offset(y = -size)
                .alpha(if (focused.value) 1.0f else 0.0f),
            color = Color(0xDEF1F1F1),
            fontSize = scaledSp(21.0f),
            fontWeight = FontWeight.Medium,
            fontFamily = AppFonts.Body,
            textAlign = TextAlign.Center
        )
        // The caller's modifier goes on this inner circle rather than the outer box. A
        // focusRequester passed from BottomNavRow's slot therefore targets this focusable. The
        // button has no clickable: Enter is handled by PlayerOverlay from the focused icon index,
        // and enabled only dims the tile to 40%.
        Box(
            modifier = modifier
                .fillMaxSize(1.0f)
                .onFocusChanged { focused.value = it.isFocused }
                .focusable()
                .graphicsLayer {
                    // The scale is read inside the graphicsLayer block, so a focus change redraws
                    // the tile at 1.1x without changing its layout size.
                    val scale = if (focused.value) 1.1f else 1.0f
                    scaleX = scale
                    scaleY = scale
                }
                .background(background, CircleShape)
                .border(0.dp, Color.Transparent, CircleShape),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(iconId),
                contentDescription = contentDescription,
                modifier = Modifier.fillMaxSize(0.5f),
                tint = Color.Unspecified
            )
        }
    }
}

/**
 * A horizontal row of channel titles, used both as the favourites panel and as the bottom tray. It
 * remembers the last focused index, so focus re-entering the column jumps back to that item. Up
 * and Down are always consumed and handed to the callbacks. Left leaves the list only from the
 * first item. Back is consumed by this list whenever it is composed.
 */
@Composable
internal fun ChannelList(
    modifier: Modifier,
    channels: List<ContentItem>,
    selectedId: String?,
    focusRequester: FocusRequester,
    onChannelClick: (ContentItem) -> Unit,
    onMoveUp: () -> Unit,
    onMoveDown: () -> Unit = {},
    onBack: () -> Unit,
    onMoveLeft: () -> Unit,
    onChannelFocused: (Int) -> Unit
) {
    BackHandler(enabled = true) { onBack() }
    // The fixed item width works out to 40 + 110 + 8 = 158 dp.
    val itemWidth = 40.dp + (110.dp + 8.dp)
    val listState = rememberLazyListState()
    val focusedIndex = remember { mutableIntStateOf(0) }
    // The requesters are rebuilt when the channel count changes, so every index from itemsIndexed
    // has a matching requester.
    val itemFocusRequesters = remember(channels.size) { List(channels.size) { FocusRequester() } }
    val scope = rememberCoroutineScope()
    val horizontalPadding = scaledDp(145.0f)
    Column(
        modifier = modifier
            .focusRequester(focusRequester)
            .onFocusChanged { focusState ->
                // Entering the list restores focus on the last focused channel.
                if (focusState.isFocused && channels.isNotEmpty()) {
                    // The saved index is clamped in case the list shrank. Index 7 with 3 channels
                    // becomes 2.
                    val index = focusedIndex.intValue.coerceIn(0, channels.size - 1)
                    // The scroll happens before requestFocus so that the LazyRow has composed the
                    // target item and attached its requester.
                    scope.launch {
                        listState.scrollToItem(index)
                        itemFocusRequesters[index].requestFocus()
                    }
                    // The index is reported right away rather than waiting for the item's own
                    // focus callback.
                    onChannelFocused(index)
                }
            }
            .focusable()
            .padding(start = horizontalPadding, end = horizontalPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "Channels",
            color = AppColors.ChannelsTitle,
            fontSize = 17.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = AppFonts.Body,
            style = TextStyle(shadow = Shadow(Color(0x660D0D0D), Offset(0.0f, 0.0f), 8.0f))
        )
        Spacer(modifier = Modifier.height(10.dp))
        CompositionLocalProvider(LocalOverscrollFactory provides ListStyles.Overscroll) {
            LazyRow(
                state = listState,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                modifier = Modifier.onPreviewKeyEvent { event ->
                    if (event.type != KeyEventType.KeyDown) return@onPreviewKeyEvent false
                    when (event.key) {
                        Key.DirectionUp -> {
                            onMoveUp()
                            true
                        }
                        Key.DirectionDown -> {
                            onMoveDown()
                            true
                        }
                        // Left on any item after the first returns false, so default focus
                        // traversal moves to the previous channel. Right is never consumed here.
                        Key.DirectionLeft -> if (focusedIndex.intValue == 0) {
                            onMoveLeft()
                            true
                        } else {
                            false
                        }
                        else -> false
                    }
                }
            ) {
                itemsIndexed(channels) { index, channel ->
                    Box(
                        modifier = Modifier
                            .width(itemWidth)
                            .focusRequester(itemFocusRequesters[index])
                            .onFocusChanged {
                                if (it.isFocused) {
                                    focusedIndex.intValue = index
                                    onChannelFocused(index)
                                }
                            }
                            .clickable { onChannelClick(channel) }
                    ) {
                        Text(
                            text = channel.title.orEmpty(),
                            fontWeight = if (channel.id() == selectedId) FontWeight.SemiBold else FontWeight.Normal
                        )
                    }
                }
            }
        }
    }
}

/**
 * Passes its arguments straight to JumpToLiveButton. BottomNavRow uses it for slot 1.
 */
@Composable
internal fun JumpToLiveContainer(
    onClick: () -> Unit,
    modifier: Modifier
) {
    JumpToLiveButton(
        onClick = onClick,
        modifier = modifier
    )
}

// Countdown card shown before the next item starts playing.
@Composable
internal fun UpNextCountdown(
    state: ScreenState,
    modifier: Modifier = Modifier
) {
    // The arc's angle comes from secondsRemaining as a share of 5 seconds. For example, 3 seconds
    // gives 3 / 5 × 360 = 216 degrees. Each change animates linearly over 1000 ms, so the ring
    // shrinks smoothly between one-second ticks.
    val seconds = state.secondsRemaining
    val sweep = animateFloatAsState(
        targetValue = seconds.toFloat() / 5 * 360.0f,
        animationSpec = tween(durationMillis = 1000, easing = LinearEasing),
        label = "countdownSweep"
    )
    Box(
        modifier = modifier.fillMaxSize(1.0f).background(Color.Black.copy(alpha = 0.75f), RectangleShape),
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val ringSize = scaledDp(120.0f)
            val strokeWidth = scaledDp(4.0f)
            Box(contentAlignment = Alignment.Center) {
                Canvas(modifier = Modifier.size(ringSize)) {
                    // Starting at -90 degrees puts the arc's start at 12 o'clock and sweeps it
                    // clockwise.
                    drawArc(
                        color = Color.White,
                        startAngle = -90.0f,
                        sweepAngle = sweep.value,
                        useCenter = false,
                        style = Stroke(width = strokeWidth.toPx())
                    )
                }
                TvText(
                    text = seconds.toString(),
                    color = Color.White,
                    fontSize = scaledSp(40.0f),
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFonts.Display
                )
            }
            Spacer(modifier = Modifier.height(scaledDp(32.0f)))
            // noLiveGames switches both the heading and which fields build the subtitle line.
            val noLiveGames = state.noLiveGames
            TvText(
                text = if (noLiveGames) "No live games" else "Up Next",
                color = Color.White.copy(alpha = 0.6f),
                fontSize = scaledSp(18.0f),
                fontWeight = FontWeight.Normal,
                fontFamily = AppFonts.Display,
                letterSpacing = scaledSp(0.36f)
            )
            Spacer(modifier = Modifier.height(scaledDp(8.0f)))
            val item = state.item
            TvText(
                text = item.title.orEmpty(),
                color = Color.White,
                fontSize = scaledSp(28.0f),
                fontWeight = FontWeight.SemiBold,
                fontFamily = AppFonts.Display,
                textAlign = TextAlign.Center
            )
            // With noLiveGames, the subtitle falls back from subtitle to description. Otherwise,
            // competition and subtitle are joined with a middle dot. Competition "A" with subtitle
            // "B" gives "A · B". When both are null, the join is "", which is blank, so the
            // subtitle and its spacer are skipped.
            val subtitle: String? = if (noLiveGames) {
                item.subtitle ?: item.description
            } else {
                listOfNotNull(item.competition, item.subtitle).joinToString(" \u00b7 ").takeIf { !it.isBlank() }
            }
            if (subtitle != null) {
                Spacer(modifier = Modifier.height(scaledDp(4.0f)))
                TvText(
                    text = subtitle,
                    color = Color.White.copy(alpha = 0.6f),
                    fontSize = scaledSp(20.0f),
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppFonts.Display,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * A pill-shaped button whose corner radius is half the button height. It has its own clickable, so
 * Enter on it runs onClick directly. PlayerOverlay's key handler has no branch for its slot.
 */
@Composable
internal fun JumpToLiveButton(
    onClick: () -> Unit,
    modifier: Modifier
) {
    val focused = remember { mutableStateOf(false) }
    val background = if (focused.value) Color(0xDEF1F1F1) else AppColors.ButtonBackground
    val contentColor = if (focused.value) Color(0xFF0D0D0D) else Color.White
    val size = PlayerDimens.ButtonSize
    val shape = RoundedCornerShape(size / 2)
    Box(
        modifier = modifier
            .height(size)
            .width(scaledDp(216.0f))
            .onFocusChanged { focused.value = it.isFocused }
            .focusable()
            .clickable(onClick = onClick)
            .graphicsLayer {
                // The shape and clip set on the layer keep the 1.05x focus scale inside the
                // rounded outline.
                this.shape = shape
                clip = true
                val scale = if (focused.value) 1.05f else 1.0f
                scaleX = scale
                scaleY = scale
            }
            .background(background, shape)
            .border(0.dp, Color.Transparent, shape)
            .padding(horizontal = scaledDp(20.0f)),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = "Jump to Live",
            color = contentColor,
            fontSize = 15.sp,
            fontWeight = if (focused.value) FontWeight.SemiBold else FontWeight.Normal
        )
    }
}

/**
 * Stacks an optional title, the playback row and BottomNavRow at the bottom of the screen, raised
 * by bottomInset so they clear the tray. Content colour is set to white for everything inside.
 */
@Composable
internal fun PlayerControlsLayer(
    title: String?,
    uiState: PlayerSessionState,
    scrubState: ScrubState,
    seekDelta: Int,
    pendingSeekSeconds: Double?,
    sliderActive: Boolean,
    controlsFocusRequester: FocusRequester,
    iconFocusRequesters: List<FocusRequester>,
    onTogglePlayPause: () -> Unit,
    onSeekTo: (Double) -> Unit,
    seekEnabled: Boolean,
    bottomInset: Dp,
    showFavourites: Boolean,
    showStats: Boolean,
    statsEnabled: Boolean,
    showStartOver: Boolean,
    showJumpToLive: Boolean,
    onRewindClick: () -> Unit,
    onJumpToLiveClick: () -> Unit,
    onIconFocused: (Int) -> Unit = {}
) {
    // PlayerOverlay wraps this layer in AnimatedVisibility, so it is composed again each time the
    // controls appear. Each appearance therefore moves focus to the playback row.
    LaunchedEffect(Unit) {
        controlsFocusRequester.requestFocus()
    }
    CompositionLocalProvider(LocalContentColor provides Color.White) {
        Column(
            modifier = Modifier.fillMaxSize().padding(bottom = bottomInset),
            verticalArrangement = Arrangement.Bottom
        ) {
            if (title != null) {
                Text(text = title, modifier = Modifier.padding(horizontal = scaledDp(135.0f)))
            }
            PlaybackControls(
                uiState = uiState,
                scrubState = scrubState,
                seekDelta = seekDelta,
                pendingSeekSeconds = pendingSeekSeconds,
                sliderActive = sliderActive,
                modifier = Modifier.focusRequester(controlsFocusRequester),
                onTogglePlayPause = onTogglePlayPause,
                onSeekTo = onSeekTo,
                seekEnabled = seekEnabled
            )
            BottomNavRow(
                modifier = Modifier.fillMaxWidth().padding(horizontal = scaledDp(135.0f)),
                focusRequesters = iconFocusRequesters,
                showFavourites = showFavourites,
                showStats = showStats,
                statsEnabled = statsEnabled,
                showStartOver = showStartOver,
                showJumpToLive = showJumpToLive,
                onStartOverClick = onRewindClick,
                onJumpToLiveClick = onJumpToLiveClick,
                onIconFocused = onIconFocused
            )
        }
    }
}

/**
 * Derives the slider fraction and the time badge from the session state, scrub state and pending
 * seek. displayedProgress is kept apart from the computed progress, so user drags are not
 * overwritten by playback updates. The effect at the end copies progress in only while no drag is
 * in progress. A finished drag seeks to duration × fraction through onSeekTo, and only when
 * seeking is enabled.
 */
@Composable
internal fun PlaybackControls(
    uiState: PlayerSessionState,
    scrubState: ScrubState,
    seekDelta: Int,
    pendingSeekSeconds: Double?,
    sliderActive: Boolean,
    modifier: Modifier,
    onTogglePlayPause: () -> Unit,
    onSeekTo: (Double) -> Unit,
    seekEnabled: Boolean
) {
    val rawDuration = uiState.duration
    // The abs check rejects infinity and NaN, because comparisons with NaN are false. Together
    // with the positivity check, Infinity, NaN, 0 and negative durations all become 0.0, which
    // later disables progress and seeking.
    val duration = rawDuration.takeIf { abs(it) <= Double.MAX_VALUE && it > 0.0 } ?: 0.0
    val currentTime = uiState.currentTime.coerceAtLeast(0.0)
    val scrubbing = scrubState.active && duration > 0.0
    // Priority order is an active scrub (clamped to the duration), then a pending seek target,
    // then the player's current time.
    var position = when {
        scrubbing -> scrubState.position.coerceIn(0.0, duration)
        pendingSeekSeconds != null -> pendingSeekSeconds.coerceAtLeast(0.0)
        else -> currentTime
    }
    val liveEdge = uiState.liveEdgeFraction
    // A live stream without a reported edge is treated as having its edge at the end of the track
    // (1.0).
    val hasLiveEdge = uiState.isLive || liveEdge != null
    val liveEdgeValue = liveEdge ?: 1.0f
    var progress = 0.0f
    if (duration > 0.0) {
        // The fraction is clamped to 0..1. Position 90 s of 360 s gives 0.25, and a position past
        // the end gives 1.0.
        progress = (position / duration).toFloat().coerceIn(0.0f, 1.0f)
    }
    // Snap to the live edge while playing close to it.
    if (hasLiveEdge && uiState.isPlaying && progress >= liveEdgeValue - 0.005f) {
        // Within 0.005 of the edge while playing, progress snaps to the edge. With the edge at
        // 0.8, a progress of 0.797 is at least 0.795, so it becomes 0.8 and the live dot turns
        // live-coloured.
        progress = liveEdgeValue
    }
    // These states survive recomposition. Without them, each playback tick would reset the thumb
    // while the user drags.
    val displayedProgress = remember { mutableStateOf(progress) }
    val dragging = remember { mutableStateOf(false) }
    // Uses the displayed value, so a drag back from the edge turns the dot grey at once.
    val atLiveEdge = hasLiveEdge && displayedProgress.value >= liveEdgeValue - 0.005f && uiState.isPlaying
    // Outside a scrub, the label follows the drag. Duration 360 s with a displayed value of 0.5
    // shows 180 s.
    if (!scrubbing) {
        position = when {
            dragging.value && duration > 0.0 -> duration * displayedProgress.value
            pendingSeekSeconds != null -> pendingSeekSeconds.coerceAtLeast(0.0)
            else -> currentTime
        }
    }
    // Live streams show LIVE. Otherwise the badge shows timeLabelSeconds formatted, or nothing
    // when that is null.
    val timeLabel: String? = if (uiState.isLive) {
        "LIVE"
    } else {
        uiState.timeLabelSeconds?.let { formatDuration(it) }
    }
    // The time bubble appears only when the slider is expanded and a duration is known.
    val showSeekLabel = duration > 0.0 && sliderActive
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = scaledDp(135.0f), end = scaledDp(135.0f)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            modifier = Modifier.weight(1.0f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ProgressSlider(
                modifier = Modifier.fillMaxWidth(),
                progress = displayedProgress.value,
                isPlaying = uiState.isPlaying,
                liveEdgeFraction = uiState.liveEdgeFraction,
                expanded = sliderActive,
                onValueChange = { value ->
                    dragging.value = true
                    displayedProgress.value = value.coerceAtMost(uiState.liveEdgeFraction ?: 1.0f)
                },
                onValueChangeFinished = {
                    if (seekEnabled && duration > 0.0) {
                        // The seek target is the duration times the kept fraction: 360 s × 0.8 =
                        // 288 s. The dragging flag is cleared even when no seek is made, so
                        // playback updates take over again.
                        onSeekTo(duration * displayedProgress.value)
                    }
                    dragging.value = false
                },
                onThumbClick = onTogglePlayPause,
                enabled = seekEnabled
            )
            if (showSeekLabel) {
                SeekDeltaLabel(displayedProgress.value, position, scrubState, seekDelta)
            }
        }
        if (timeLabel != null) {
            Spacer(modifier = Modifier.width(12.dp))
            Box(
                modifier = Modifier.height(20.dp),
                contentAlignment = Alignment.Center
            ) {
                LiveBadgeText(timeLabel, atLiveEdge, hasLiveEdge)
            }
        }
    }
    // Keyed on progress, this effect runs when the computed value changes. It leaves
    // displayedProgress alone during a drag.
    LaunchedEffect(progress) {
        if (!dragging.value) {
            displayedProgress.value = progress
        }
    }
}

/**
 * Lays out the bottom icon row: start-over and jump-to-live on the left, and chat, stats and
 * favourites on the right. Each one gets a fixed focus slot.
 */
@Composable
internal fun BottomNavRow(
    modifier: Modifier,
    focusRequesters: List<FocusRequester>,
    showFavourites: Boolean,
    showStats: Boolean,
    statsEnabled: Boolean,
    showStartOver: Boolean,
    showJumpToLive: Boolean,
    onStartOverClick: () -> Unit,
    onJumpToLiveClick: () -> Unit,
    onIconFocused: (Int) -> Unit = {}
) {
    // Each shown icon reports its index when it takes the focus, so the remembered icon follows Left/Right.
    fun slot(index: Int) = Modifier.focusRequester(focusRequesters[index]).onFocusChanged { if (it.isFocused) onIconFocused(index) }
    // The slot numbers 0 to 4 are fixed whatever is shown. They index PlayerOverlay's five
    // requesters and must match its focusableIndices list.
    val startSpacing = scaledDp(30.0f)
    val endSpacing = scaledDp(30.0f)
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Bottom
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(startSpacing, Alignment.Start),
            verticalAlignment = Alignment.Bottom
        ) {
            if (showStartOver) {
                StartOverButton(onStartOverClick, slot(0))
            }
            if (showJumpToLive) {
                JumpToLiveContainer(onJumpToLiveClick, slot(1))
            }
        }
        // The weighted spacer pushes the second group to the right edge.
        Spacer(modifier = Modifier.weight(1.0f))
        Row(
            horizontalArrangement = Arrangement.spacedBy(endSpacing, Alignment.End),
            verticalAlignment = Alignment.Bottom
        ) {
            // Chat is shown unconditionally in slot 2, which PlayerOverlay uses as its default
            // focused icon.
            IconLabelButton(app.R.drawable.ic_player_chat, app.R.drawable.ic_player_chat_focused, "Chat", "Chat", slot(2))
            if (showStats) {
                // Stats can be visible yet dimmed: statsEnabled only lowers its alpha, and
                // PlayerOverlay ignores Enter on slot 3 when stats are disabled.
                IconLabelButton(
                    app.R.drawable.ic_player_stats,
                    app.R.drawable.ic_player_stats_focused,
                    "Game Stats",
                    "Stats",
                    slot(3),
                    statsEnabled
                )
            }
            if (showFavourites) {
                IconLabelButton(
                    app.R.drawable.ic_player_favourites,
                    app.R.drawable.ic_player_favourites_focused,
                    "Favourites",
                    "Favourites",
                    slot(4)
                )
            }
        }
    }
}

/**
 * Fills the screen in black with a fixed message. PlayerScreen draws it whenever a playback error
 * has been collected, beneath the overlay and panels.
 */
@Composable
internal fun VideoUnavailableMessage() {
    Box(
        modifier = Modifier.fillMaxSize(1.0f).background(Color.Black, RectangleShape),
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            TvText(
                text = "VIDEO UNAVAILABLE",
                color = Color.White,
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFonts.Body,
                letterSpacing = 0.sp
            )
            Spacer(modifier = Modifier.height(12.dp))
            TvText(
                text = "This video cannot be loaded right now.",
                color = Color.White.copy(alpha = 0.6f),
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AppFonts.Body
            )
        }
    }
}

/**
 * Walks the baseContext chain of wrappers until it reaches an Activity. This is needed because
 * LocalContext can be a wrapper around the activity.
 */
private fun Context.findActivity(): Activity? {
    var context = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    // A chain that ends in a context that is not a wrapper yields null here.
    return context as? Activity
}

/**
 * The screen entry point. It feeds the current item to the view model, attaches and binds the
 * controller, and routes view-model content changes back out through onSelectContent. It also owns
 * the panel, tray and controls-visibility state that PlayerOverlay and the panels share. The
 * counters userActivity and panelClosedCount are bumped rather than set, so each bump reruns
 * PlayerOverlay's keyed effects (restart the hide timer, or hide the controls). Layers are
 * composed in paint order, and later ones draw on top.
 */
@Composable
fun PlayerScreen(
    streamUrl: String,
    currentItem: ContentItem?,
    onBack: () -> Unit,
    onSelectContent: (ContentItem) -> Unit,
    onNavigateToLogin: () -> Unit,
    showControlsRequest: Int,
    onConsumeShowControls: () -> Unit,
    bgController: MetricsManager,
    isSignedIn: Boolean,
    onOpenSettings: () -> Unit,
    isEmbedded: Boolean,
    viewModel: PlaybackViewModel = koinViewModel()
) {
    val closeFocusRequester = remember { FocusRequester() }
    val trayFocusRequester = remember { FocusRequester() }
    val activity = LocalContext.current.findActivity()
    // Stays null when no Activity is found, in which case the ON_STOP observer below is skipped.
    val lifecycleOwner = activity as? LifecycleOwner
    val trayItems = viewModel.trayItems
    val favourites = viewModel.favourites.collectAsState()
    val crowdChat = viewModel.crowdChat.collectAsState()
    val currentContent = viewModel.currentContent.collectAsState()
    val overlayState = viewModel.overlayState.collectAsState()
    val bgState = bgController.state.collectAsState()

    val itemId = currentItem?.id()
    // The effect is keyed by id, so a new object for the same item does not notify the view model
    // again.
    LaunchedEffect(itemId) {
        if (currentItem != null) viewModel.onContentChanged(currentItem)
    }
    val playbackStarted = remember { mutableStateOf(false) }
    // A latch: once the player has reported playing, playbackStarted stays true for this
    // composition.
    LaunchedEffect(bgState.value.isPlaying) {
        if (bgState.value.isPlaying == true) playbackStarted.value = true
    }
    // Readiness is forwarded only after playback has started once. It is forwarded again when
    // readiness flips or the view model's content id changes.
    LaunchedEffect(bgState.value.isReady, getContentItem(currentContent)?.id()) {
        if (bgState.value.isReady == true && playbackStarted.value) {
            viewModel.onPlaybackReady(getContentItem(currentContent))
        }
    }
    // When the view model switches content itself (a favourite, or the countdown), the new item is
    // pushed up through onSelectContent. An id equal to currentItem's is ignored, which stops the
    // two from echoing back and forth.
    LaunchedEffect(getContentItem(currentContent)?.id()) {
        val content = getContentItem(currentContent)
        if (content != null && content.id() != currentItem?.id()) onSelectContent(content)
    }
    // While the countdown is showing, Back cancels it before leaving the screen.
    BackHandler(enabled = overlayState.value is ScreenState) {
        viewModel.cancelCountdown()
        onBack()
    }
    val controlsVisible = remember { mutableStateOf(false) }
    // Bumped on user actions. PlayerOverlay restarts its hide timer whenever this number changes
    // and the controls are shown.
    val userActivity = remember { mutableIntStateOf(0) }
    val trayExpanded = remember { mutableStateOf(false) }
    val trayFocusRequested = remember { mutableStateOf(false) }
    // Each bump makes PlayerOverlay cancel its timer and hide the controls.
    val panelClosedCount = remember { mutableIntStateOf(0) }
    val trayHeightPx = remember { mutableIntStateOf(0) }
    val openPanel = remember { mutableStateOf(SidePanel.CLOSED) }
    val playbackError = remember { mutableStateOf<String?>(null) }
    // The most recent error string replaces the video with VideoUnavailableMessage and hides the
    // jump-to-live and start-over buttons.
    LaunchedEffect(bgController) {
        bgController.errors.collect { playbackError.value = it }
    }
    // The panel closes first. The counter bump then hides the controls, and focus returns to the
    // overlay's root so key presses reach it again.
    val closePanel = {
        openPanel.value = SidePanel.CLOSED
        setIntState(panelClosedCount, panelClosedCount.intValue + 1)
        closeFocusRequester.requestFocus()
    }
    BackHandler(enabled = getPanelState(openPanel) != SidePanel.CLOSED) { closePanel() }

    val contentForIxleLor = getContentItem(currentContent)
    // Stats availability needs a team id, plus either a game or the item's own ixleLor flag.
    // Opening them additionally needs the view-model flag, or the isDevFlavor check.
    val hasIxleLor = contentForIxleLor != null && contentForIxleLor.teamId() != null &&
        (contentForIxleLor.isGame() || contentForIxleLor.ixleLorEnabled)
    val ixleLorFlag = viewModel.ixleLorEnabled.collectAsState()
    val isDevFlavor = "prodGoogletv".equals("dev", ignoreCase = false)
    val ixleLorActive = hasIxleLor && (isDevFlavor || ixleLorFlag.value)
    LaunchedEffect(getContentItem(currentContent)?.id(), hasIxleLor) {
        viewModel.onIxleLorAvailabilityChanged(hasIxleLor, getContentItem(currentContent))
    }
    val ixleLorLoaded = remember { mutableStateOf(false) }
    LaunchedEffect(getPanelState(openPanel)) {
        // Leaving the EASE_LIVE panel resets ixleLorLoaded. Every panel change, including closing,
        // is reported to the view model.
        if (getPanelState(openPanel) != SidePanel.EASE_LIVE) ixleLorLoaded.value = false
        viewModel.onPanelChanged(getPanelState(openPanel), getContentItem(currentContent))
    }
    LaunchedEffect(Unit) {
        bgController.attach()
    }
    if (lifecycleOwner != null) {
        // When the activity stops, the controller is paused and the view model is told. The
        // observer is removed when this leaves composition or the owner changes.
        DisposableEffect(lifecycleOwner) {
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_STOP) {
                    bgController.pause()
                    viewModel.onStopped()
                }
            }
            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
        }
    }
    DisposableEffect(Unit) {
        onDispose { }
    }
    LaunchedEffect(Unit) {
        viewModel.start()
    }
    LaunchedEffect(Unit) {
        // A login request closes any panel, counts as user activity, then navigates away.
        viewModel.loginRequests.collect {
            openPanel.value = SidePanel.CLOSED
            setIntState(userActivity, userActivity.intValue + 1)
            onNavigateToLogin()
        }
    }
    LaunchedEffect(showControlsRequest) {
        // A positive request is passed to onConsumeShowControls. PlayerOverlay receives the same
        // request through showControlsRequest and shows the controls.
        if (showControlsRequest > 0) onConsumeShowControls()
    }
    LaunchedEffect(trayFocusRequested.value, controlsVisible.value, getPanelState(openPanel), trayItems.size) {
        // A Down press only raises trayFocusRequested. The flag is cleared only after focus is
        // actually requested, so a request made with an empty tray or an open panel waits until
        // items arrive or the panel closes.
        if (trayFocusRequested.value && trayItems.isNotEmpty() && getPanelState(openPanel) == SidePanel.CLOSED) {
            trayFocusRequester.requestFocus()
            trayFocusRequested.value = false
        }
    }
    Box(modifier = Modifier.fillMaxSize()) {
        // The scrim shows with either the controls or the expanded tray, and only when no side
        // panel is open.
        val overlayAlpha = animateFloatAsState(
            targetValue = if ((controlsVisible.value || isVisibleState(trayExpanded)) &&
                getPanelState(openPanel) == SidePanel.CLOSED
            ) 1.0f else 0.0f,
            animationSpec = tween(140),
            label = "overlayAlpha"
        )
        val trayOffset = animateDpAsState(
            targetValue = if (isVisibleState(trayExpanded)) 0.dp else 120.dp,
            animationSpec = tween(300),
            label = "trayOffset"
        )
        // The tray's visible top is its measured height minus its slide offset. A 200 px tray at
        // density 2 is 100 dp. With an offset of 120 dp that gives -20 dp, which is clamped to 0.
        // With an offset of 0 it gives 100 dp, and the controls are raised by 100 dp plus trayGap.
        val trayTop = with(LocalDensity.current) { trayHeightPx.intValue.toDp() } - trayOffset.value
        val clampedTrayTop = if (trayTop < 0.dp) 0.dp else trayTop
        val trayGap = scaledDp(40.0f)
        val bottomInset = if (trayItems.isNotEmpty()) clampedTrayTop + trayGap else 0.dp
        val gradientProgress = animateFloatAsState(
            targetValue = if (isVisibleState(trayExpanded)) 1.0f else 0.0f,
            animationSpec = tween(300),
            label = "gradientProgress"
        )
        // Expanding the tray moves the dark bands inward. Halfway through the animation, the stops
        // are 0.125 and 0.675.
        val topStop = lerp(0.1f, 0.15f, gradientProgress.value)
        val bottomStop = lerp(0.75f, 0.6f, gradientProgress.value)
        val scrim = AppColors.Scrim
        Box(
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer { alpha = overlayAlpha.value }
                .background(
                    Brush.verticalGradient(
                        topStop to scrim.copy(alpha = 0.87f),
                        0.4f to scrim.copy(alpha = 0.1f),
                        bottomStop to scrim.copy(alpha = 0.87f)
                    )
                )
        )
        if (playbackError.value != null) {
            VideoUnavailableMessage()
        }
        // Returns from PlayerScreen, so only the scrim, the error message and this notice are
        // drawn, and no effects below are started.
        if (currentItem == null) {
            TvText("Missing content item.")
            return
        }
        LaunchedEffect(getContentItem(currentContent)?.id()) {
            val content = getContentItem(currentContent) ?: return@LaunchedEffect
            // Content with no active stream stops the controller and leaves the screen, unless the
            // player is embedded. Otherwise the view model is told that the content started.
            if (!hasActiveStream(content) && !isEmbedded) {
                bgController.stop()
                onBack()
            } else {
                viewModel.onContentStarted(content)
            }
        }
        LaunchedEffect(Unit) {
            viewModel.bind(bgController)
        }
        val autoplay = viewModel.autoplay.collectAsState()
        val content = getContentItem(currentContent)
        val contentTitle = content?.title
        // A null or blank content title falls back to streamUrl. The result is what
        // rememberPlayerState receives as its first argument.
        val title = if (contentTitle != null) {
            if (contentTitle.isBlank()) streamUrl else contentTitle
        } else {
            streamUrl
        }
        val playerState = rememberPlayerState(title, bgController, getContentItem(currentContent), autoplay.value).value
        // Seeking is locked when the item has a live seek range but the player reports no seekable
        // window.
        val seekLocked = liveSeekRange(getContentItem(currentContent)) != null && !playerState.hasSeekableWindow
        // Unlike the scrim, the controls fade out while the tray is expanded, although
        // controlsVisible stays true.
        val controlsAlpha = animateFloatAsState(
            targetValue = if (controlsVisible.value && !isVisibleState(trayExpanded) &&
                getPanelState(openPanel) == SidePanel.CLOSED
            ) 1.0f else 0.0f,
            animationSpec = tween(200),
            label = "controlsAlpha"
        )
        Box(modifier = Modifier.fillMaxSize()) {
            PlayerOverlay(
                modifier = Modifier.fillMaxSize().graphicsLayer { alpha = controlsAlpha.value },
                state = playerState,
                backEnabled = getPanelState(openPanel) == SidePanel.CLOSED && overlayState.value !is ScreenState,
                contentKey = getContentItem(currentContent)?.id()?.hashCode() ?: 0,
                showControlsRequest = showControlsRequest,
                showControlsRequested = showControlsRequest > 0,
                onClose = onBack,
                focusRequester = closeFocusRequester,
                controlsFocusable = !isVisibleState(trayExpanded) && getPanelState(openPanel) == SidePanel.CLOSED,
                onTogglePlayPause = { bgController.togglePlayPause() },
                onSeekTo = { target ->
                    if (!seekLocked || playerState.isLive) bgController.seekTo(target)
                    viewModel.onSeek(getContentItem(currentContent), target)
                },
                onSeekBy = { delta ->
                    if (!seekLocked) bgController.seekBy(delta)
                },
                seekEnabled = !seekLocked,
                isSignedIn = isSignedIn,
                onOpenSettings = onOpenSettings,
                onRequestTrayFocus = { trayFocusRequested.value = true },
                onControlsVisibilityChange = { controlsVisible.value = it },
                onChatClick = {
                    openPanel.value =
                        if (getPanelState(openPanel) == SidePanel.CROWD_CHAT) SidePanel.CLOSED else SidePanel.CROWD_CHAT
                },
                onFavouritesClick = {
                    viewModel.loadFavourites(getContentItem(currentContent))
                    openPanel.value = SidePanel.FAVORITES
                },
                onStatsClick = {
                    if (ixleLorActive) {
                        viewModel.onIxleLorOpened(getContentItem(currentContent))
                        openPanel.value = SidePanel.EASE_LIVE
                    }
                },
                showFavourites = getContentItem(currentContent)?.teamId() != null,
                showStats = hasIxleLor,
                statsEnabled = ixleLorActive,
                userActivity = userActivity.intValue,
                trayExpanded = isVisibleState(trayExpanded),
                panelClosedCount = panelClosedCount.intValue,
                bottomInset = bottomInset,
                panelOpen = getPanelState(openPanel) != SidePanel.CLOSED,
                hasError = playbackError.value != null
            )
            AnimatedVisibility(
                visible = getPanelState(openPanel) == SidePanel.FAVORITES,
                modifier = Modifier.align(Alignment.CenterEnd),
                enter = fadeIn(tween(220)) + slideInHorizontally(tween(220)) { it },
                exit = fadeOut(tween(180)) + slideOutHorizontally(tween(180)) { it }
            ) {
                // Left or Back closes the panel through closePanel. Up does nothing. Every focus
                // change counts as user activity.
                val favouritesFocusRequester = remember { FocusRequester() }
                ChannelList(
                    modifier = Modifier,
                    channels = favourites.value,
                    selectedId = getContentItem(currentContent)?.id(),
                    focusRequester = favouritesFocusRequester,
                    onChannelClick = { viewModel.onFavouriteSelected(it) },
                    onMoveUp = {},
                    onBack = { closePanel() },
                    onMoveLeft = { closePanel() },
                    onChannelFocused = { setIntState(userActivity, userActivity.intValue + 1) }
                )
            }
            AnimatedVisibility(
                visible = getPanelState(openPanel) == SidePanel.CROWD_CHAT,
                modifier = Modifier.align(Alignment.TopEnd),
                enter = fadeIn(tween(220)) + slideInHorizontally(tween(220)) { it },
                exit = fadeOut(tween(180)) + slideOutHorizontally(tween(180)) { it }
            ) {
                CrowdChatPanel(crowdChat.value)
            }
            // The overlay stays composed while stats are available. Its first argument, whether
            // the EASE_LIVE panel is open, controls what it shows, and it is closed through
            // closePanel.
            if (hasIxleLor) {
                val eventId: String? = if (isDevFlavor) {
                    "819138"
                } else {
                    getContentItem(currentContent)?.ixleLorEventId?.toString()
                }
                val player: Player = bgController.player
                val startTime = getContentItem(currentContent)?.startTime
                val isGame = getContentItem(currentContent)?.isGame() == true
                IxleLorOverlay(
                    getPanelState(openPanel) == SidePanel.EASE_LIVE,
                    { closePanel() },
                    Modifier.fillMaxSize(),
                    { event -> viewModel.onIxleLorEvent(getContentItem(currentContent), event) },
                    eventId,
                    player,
                    startTime,
                    isGame,
                    null
                )
            }
            // The tray follows the controls or its own expansion, needs at least one item, and
            // stays hidden while a panel is open.
            val showTray = (controlsVisible.value || isVisibleState(trayExpanded)) &&
                getPanelState(openPanel) == SidePanel.CLOSED && trayItems.isNotEmpty()
            AnimatedVisibility(
                visible = showTray,
                modifier = Modifier.align(Alignment.BottomCenter),
                enter = fadeIn() + slideInVertically { it },
                exit = fadeOut() + slideOutVertically { it }
            ) {
                // The tray's offset animates its slide, and its measured height feeds the
                // bottomInset calculation above. Up collapses it and returns focus to the overlay.
                // Back does the same and also bumps panelClosedCount, which hides the controls.
                // Focusing any channel expands the tray and counts as activity. A click plays the
                // item when signed in, or hands it to the view model's login flow otherwise.
                ChannelList(
                    modifier = Modifier
                        .offset(y = trayOffset.value)
                        .onSizeChanged { trayHeightPx.intValue = it.height },
                    channels = trayItems,
                    selectedId = getContentItem(currentContent)?.id(),
                    focusRequester = trayFocusRequester,
                    onChannelClick = { item ->
                        if (isSignedIn) onSelectContent(item) else viewModel.onContentRequiresLogin(item)
                    },
                    onMoveUp = {
                        trayExpanded.value = false
                        closeFocusRequester.requestFocus()
                    },
                    onBack = {
                        trayExpanded.value = false
                        setIntState(panelClosedCount, panelClosedCount.intValue + 1)
                        closeFocusRequester.requestFocus()
                    },
                    onMoveLeft = {},
                    onChannelFocused = {
                        trayExpanded.value = true
                        setIntState(userActivity, userActivity.intValue + 1)
                    }
                )
            }
            // The null check is needed for the smart cast and because the content stays composed
            // while the exit fade runs.
            val countdown = overlayState.value as? ScreenState
            AnimatedVisibility(
                visible = countdown != null,
                enter = fadeIn(tween(300)),
                exit = fadeOut(tween(200))
            ) {
                if (countdown != null) {
                    UpNextCountdown(countdown)
                }
            }
            // The chart repository's notification pill, over the player
            val chartManager = remember {
                (activity?.application as? MainApplication)?.component?.notificationManager?.get()
            }
            if (chartManager != null) {
                PlayerIndicator.showPanel(chartManager, Modifier.align(Alignment.TopCenter).padding(top = scaledDp(36f)))
            }
        }
    }
}

/**
 * Reads .value, so a composable that calls this is subscribed to the state and recomposes when it
 * changes.
 */
internal fun isVisibleState(state: MutableState<Boolean>): Boolean {
    return state.value
}

internal fun getPanelState(state: MutableState<SidePanel>): SidePanel {
    return state.value
}

internal fun getContentItem(state: State<ContentItem?>): ContentItem? {
    return state.value
}

/**
 * Same layout as IconLabelButton, with the label above on focus and a 1.1x scale. It adds a
 * clickable, so Enter runs onClick directly, and its single icon is tinted black when focused and
 * translucent white otherwise.
 */
@Composable
internal fun StartOverButton(
    onClick: () -> Unit,
    modifier: Modifier
) {
    val focused = remember { mutableStateOf(false) }
    val background = if (focused.value) Color(0xDEF1F1F1) else AppColors.ButtonBackground
    val tint = if (focused.value) Color.Black else Color.White.copy(alpha = 0.71f)
    val size = PlayerDimens.ButtonSize
    Box(
        modifier = Modifier.size(size),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = "Start from Beginning",
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .wrapContentWidth(Alignment.CenterHorizontally, unbounded = true)
                .offset(y = -size)
                .alpha(if (focused.value) 1.0f else 0.0f),
            color = Color(0xDEF1F1F1),
            fontSize = scaledSp(21.0f),
            fontWeight = FontWeight.Medium,
            fontFamily = AppFonts.Body,
            textAlign = TextAlign.Center
        )
        // The caller's modifier, BottomNavRow's slot 0, is applied to the inner circle, which is
        // where the focusable lives.
        Box(
            modifier = modifier
                .fillMaxSize(1.0f)
                .onFocusChanged { focused.value = it.isFocused }
                .focusable()
                .clickable(onClick = onClick)
                .graphicsLayer {
                    val scale = if (focused.value) 1.1f else 1.0f
                    scaleX = scale
                    scaleY = scale
                }
                .background(background, CircleShape)
                .border(0.dp, Color.Transparent, CircleShape),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(app.R.drawable.ic_player_start_over),
                contentDescription = "Start from Beginning",
                modifier = Modifier.fillMaxSize(0.5f),
                tint = tint
            )
        }
    }
}

// Time bubble above the slider plus the scrub speed / +-30s feedback.
@Composable
internal fun SeekDeltaLabel(progress: Float, positionSeconds: Double, scrubState: ScrubState, seekDelta: Int) {
    val scrubbing = scrubState.active
    val speed = scrubState.speed
    // The arrow icon appears only while scrubbing at a positive speed. A negative direction picks
    // rewind.
    val iconRes: Int? = if (scrubbing && speed > 0) {
        if (scrubState.direction < 0) app.R.drawable.ic_player_rewind else app.R.drawable.ic_player_fast_forward
    } else {
        null
    }
    // A scrub at speed 4 shows "4x". A paused scrub shows the pause mark with "0x". Otherwise a
    // seekDelta of -1 shows "-30s" and +1 shows "+30s". The 30 matches the fixed step
    // PlayerOverlay sends to onSeekBy.
    val label: String? = when {
        scrubState.active && speed > 0 -> "${speed}x"
        scrubState.active && speed == 0 -> "\u2016 0x"
        seekDelta != 0 -> (if (seekDelta < 0) "-" else "+") + "30s"
        else -> null
    }
    Column(
        modifier = Modifier
            .fillMaxWidth(1.0f)
            .layout { measurable, constraints ->
                // Takes no vertical space so the slider row keeps its height.
                val placeable = measurable.measure(constraints)
                layout(placeable.width, 0) { placeable.place(0, 0) }
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The bubble's left edge follows the thumb. A 1000 dp wide row at progress 0.25 places it
        // at 250 dp, raised by a scaled 12.
        BoxWithConstraints(modifier = Modifier.fillMaxWidth(1.0f).offset(y = -scaledDp(12.0f))) {
            Text(
                text = formatDuration(positionSeconds),
                modifier = Modifier.offset(x = maxWidth * progress)
            )
        }
        if (label != null) {
            // The speed or delta row uses the same horizontal offset, so it lines up under the
            // time bubble.
            BoxWithConstraints(modifier = Modifier.fillMaxWidth(1.0f)) {
                Row(
                    modifier = Modifier.offset(x = maxWidth * progress),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    if (iconRes != null) {
                        Icon(painter = painterResource(iconRes), contentDescription = null)
                    }
                    Text(text = label)
                }
            }
        }
    }
}

/**
 * The dot is drawn only when showDot is set, and it is live-coloured only at the live edge.
 */
@Composable
internal fun LiveBadgeText(text: String, atLiveEdge: Boolean, showDot: Boolean, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(5.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (showDot) {
            Box(
                modifier = Modifier
                    .size(6.dp)
                    .background(if (atLiveEdge) AppColors.Live else AppColors.Inactive, CircleShape)
            )
        }
        Text(
            text = text,
            modifier = Modifier.offset(y = -scaledDp(4.0f)),
            color = Color.White,
            fontSize = 10.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}

/**
 * Owns the controls' visibility, the 2.5 s auto-hide timer, remote-key handling, seek feedback and
 * focus among the bottom icons. Key presses go through the root Box's preview handler. The first
 * press while hidden only reveals the controls. Media keys seek in 30 s steps. Enter dispatches on
 * the focused icon index that BottomNavRow reports. Seeks store a pending target that the slider
 * shows until currentTime comes within a second of it.
 */
@Composable
internal fun PlayerOverlay(
    modifier: Modifier,
    state: PlayerSessionState,
    backEnabled: Boolean,
    contentKey: Int,
    showControlsRequest: Int,
    showControlsRequested: Boolean,
    onClose: () -> Unit,
    focusRequester: FocusRequester,
    controlsFocusable: Boolean,
    onTogglePlayPause: () -> Unit,
    onSeekTo: (Double) -> Unit,
    onSeekBy: (Double) -> Unit,
    seekEnabled: Boolean,
    isSignedIn: Boolean,
    onOpenSettings: () -> Unit,
    onRequestTrayFocus: () -> Unit,
    onControlsVisibilityChange: (Boolean) -> Unit,
    onChatClick: () -> Unit,
    onFavouritesClick: () -> Unit,
    onStatsClick: () -> Unit,
    showFavourites: Boolean,
    showStats: Boolean,
    statsEnabled: Boolean,
    userActivity: Int,
    trayExpanded: Boolean,
    panelClosedCount: Int,
    bottomInset: Dp,
    panelOpen: Boolean,
    hasError: Boolean
) {
    BackHandler(enabled = backEnabled) { onClose() }
    val scope = rememberCoroutineScope()
    val playPauseFocusRequester = remember { FocusRequester() }
    // Callbacks created in earlier compositions, such as onJumpToLive and onRewind, read the
    // newest state through this holder.
    val latestState = rememberUpdatedState(state)
    // Keyed by contentKey, so switching content starts with the controls hidden.
    val controlsVisible = remember(contentKey) { mutableStateOf(false) }
    val hideJob = remember { mutableStateOf<Job?>(null) }
    val controlsFocusRequester = remember { FocusRequester() }
    // The five slots, in BottomNavRow's order: 0 start over, 1 jump to live, 2 chat, 3 stats, 4
    // favourites.
    val iconFocusRequesters = remember { List(5) { FocusRequester() } }
    val focusArea = remember { mutableStateOf(FocusArea.BOTTOM_CONTROLS) }
    // 2 is chat, the only icon BottomNavRow shows in every case.
    val focusedIconIndex = remember { mutableIntStateOf(2) }
    val scrubState = remember { mutableStateOf(ScrubState()) }
    val lastKeyAt = remember { mutableStateOf(0L) }
    val lastSeekAt = remember { mutableStateOf(0L) }
    val scrubJob = remember { mutableStateOf<Job?>(null) }
    val pendingSeek = remember { mutableStateOf<Double?>(null) }
    val seekDelta = remember { mutableIntStateOf(0) }
    val seekDeltaToken = remember { mutableIntStateOf(0) }
    // Each seek key bumps the token, which restarts this effect. The ±30s label clears one second
    // after the last press: presses at 0 s and 0.6 s clear it at 1.6 s.
    LaunchedEffect(seekDeltaToken.intValue) {
        if (seekDeltaToken.intValue != 0) {
            delay(1000L)
            seekDelta.intValue = 0
        }
    }
    val latestOnSeekTo = rememberUpdatedState(onSeekTo)
    // Remembered once, but it calls the newest onSeekTo. Setting pendingSeek first makes the
    // slider jump to the target before the player reports the new time.
    val seekTo: (Double) -> Unit = remember {
        { target ->
            pendingSeek.value = target
            latestOnSeekTo.value(target)
        }
    }
    LaunchedEffect(pendingSeek.value, state.currentTime) {
        val target = pendingSeek.value ?: return@LaunchedEffect
        // The pending target is dropped once playback is within one second of it. A target of 120
        // with currentTime 119.4 clears it.
        if (abs(state.currentTime - target) < 1.0) pendingSeek.value = null
    }
    val rawDuration = state.duration
    val duration = rawDuration.takeIf { abs(it) <= Double.MAX_VALUE && it > 0.0 } ?: 0.0
    val position = if (scrubState.value.active) {
        scrubState.value.position
    } else {
        pendingSeek.value ?: state.currentTime
    }
    val hasLiveEdge = state.isLive || state.liveEdgeFraction != null
    // The live edge in seconds. A fraction of 0.9 on a 3600 s window gives 3240.
    val liveEdgeSeconds = (state.liveEdgeFraction ?: 1.0f) * duration
    val hasPlayed = remember(contentKey) { mutableStateOf(false) }
    LaunchedEffect(state.isPlaying) {
        if (state.isPlaying) hasPlayed.value = true
    }
    // Continuing the example, position 3000 is 240 s behind live, which is over 30, so
    // jump-to-live is offered.
    val behindLive = (liveEdgeSeconds - position).coerceAtLeast(0.0)
    val showJumpToLive = remember(contentKey) { mutableStateOf(false) }
    // The button also needs the content to have played once, no error, and a known duration.
    LaunchedEffect(behindLive, hasLiveEdge, hasPlayed.value, hasError, duration) {
        showJumpToLive.value = hasLiveEdge && !hasError && hasPlayed.value && duration > 0.0 && behindLive > 30.0
    }
    // The abs and positivity checks on rawDuration match the duration sanitising above.
    val showStartOver = seekEnabled && !hasError && abs(rawDuration) <= Double.MAX_VALUE && rawDuration > 0.0
    // Indices into iconFocusRequesters of the buttons currently shown.
    val focusableIndices = buildList {
        if (showStartOver) add(0)
        if (showJumpToLive.value) add(1)
        add(2)
        if (showStats) add(3)
        if (showFavourites) add(4)
    }
    LaunchedEffect(focusableIndices) {
        // When the remembered icon disappears, for example jump-to-live hiding once playback is
        // near live, focus falls back to chat.
        if (focusedIconIndex.intValue !in focusableIndices) {
            focusedIconIndex.intValue = 2
            focusArea.value = FocusArea.BOTTOM_CONTROLS
        }
    }
    // Seeks to the edge only when the duration is known, and resumes if paused. It then puts focus
    // on the playback row, because the jump button hides once playback is within 30 s of live, and
    // restarts the hide timer.
    val onJumpToLive: () -> Unit = {
        if (duration > 0.0) seekTo(liveEdgePosition(latestState))
        onTogglePlayPause.takeIf { !latestState.value.isPlaying }?.invoke()
        focusArea.value = FocusArea.BOTTOM_CONTROLS
        controlsFocusRequester.requestFocus()
        scheduleAutoHide(trayExpanded, scope, controlsVisible, hideJob, scrubState)
    }
    // Seeks to zero, resumes if paused, refocuses the playback row and restarts the hide timer.
    val onRewind: () -> Unit = {
        seekTo(0.0)
        onTogglePlayPause.takeIf { !latestState.value.isPlaying }?.invoke()
        focusArea.value = FocusArea.BOTTOM_CONTROLS
        controlsFocusRequester.requestFocus()
        scheduleAutoHide(trayExpanded, scope, controlsVisible, hideJob, scrubState)
    }
    LaunchedEffect(scrubState.value.active) {
        // scheduleAutoHide starts no timer while a scrub is active, so the timer is started here
        // when the scrub ends.
        if (!scrubState.value.active && isEnabledState(controlsVisible)) {
            scheduleAutoHide(trayExpanded, scope, controlsVisible, hideJob, scrubState)
        }
    }
    LaunchedEffect(isEnabledState(controlsVisible)) {
        // Hiding the controls abandons an active scrub and its pending commit.
        if (!isEnabledState(controlsVisible)) clearPendingSeek(scrubState, scrubJob)
    }
    LaunchedEffect(showControlsRequest, showControlsRequested) {
        if (showControlsRequested) scheduleAutoHide(trayExpanded, scope, controlsVisible, hideJob, scrubState)
    }
    LaunchedEffect(userActivity) {
        if (userActivity > 0 && isEnabledState(controlsVisible)) {
            scheduleAutoHide(trayExpanded, scope, controlsVisible, hideJob, scrubState)
        }
    }
    LaunchedEffect(trayExpanded) {
        // Expanding the tray cancels the timer. Because trayExpanded is passed as keepVisible, no
        // new timer starts until the tray collapses.
        if (trayExpanded) hideJob.value?.cancel()
    }
    LaunchedEffect(panelClosedCount) {
        if (panelClosedCount > 0) {
            // Closing a panel or the tray hides the controls at once.
            hideJob.value?.cancel()
            setBooleanState(controlsVisible, false)
        }
    }
    LaunchedEffect(isEnabledState(controlsVisible)) {
        // Reports visibility to PlayerScreen, which drives the scrim and tray from it. Hiding
        // resets focus to the default chat icon.
        onControlsVisibilityChange(isEnabledState(controlsVisible))
        if (!isEnabledState(controlsVisible)) {
            focusArea.value = FocusArea.BOTTOM_CONTROLS
            focusedIconIndex.intValue = 2
        }
    }
    LaunchedEffect(contentKey, controlsFocusable) {
        // focusRequester and playPauseFocusRequester are both attached to the same root Box, so
        // either request focuses the root.
        if (controlsFocusable) playPauseFocusRequester.requestFocus()
    }
    LaunchedEffect(controlsFocusable, isEnabledState(controlsVisible)) {
        // Once hidden, the root takes focus back, so the next key press reaches the handler below
        // and reveals the controls.
        if (controlsFocusable && !isEnabledState(controlsVisible)) focusRequester.requestFocus()
    }
    Box(
        modifier = modifier
            .fillMaxSize()
            .focusRequester(focusRequester)
            .focusRequester(playPauseFocusRequester)
            .focusable(enabled = controlsFocusable)
            .onPreviewKeyEvent { event ->
                if (event.type != KeyEventType.KeyDown) return@onPreviewKeyEvent false
                lastKeyAt.value = System.currentTimeMillis()
                // While hidden and with no panel open, any key except Back only reveals the
                // controls and is consumed. Back still reaches the back handlers.
                if (!isEnabledState(controlsVisible) && !panelOpen && event.key != Key.Back) {
                    scheduleAutoHide(trayExpanded, scope, controlsVisible, hideJob, scrubState)
                    return@onPreviewKeyEvent true
                }
                when (event.key) {
                    Key.MediaPlayPause -> {
                        onTogglePlayPause()
                        true
                    }
                    // Seek keys are consumed even when seeking is locked. When allowed, they move
                    // by 30 s, set the label's sign and restart its one-second timer.
                    Key.MediaFastForward, Key.MediaRewind -> {
                        if (seekEnabled) {
                            val direction = if (event.key == Key.MediaFastForward) 1 else -1
                            lastSeekAt.value = lastKeyAt.value
                            onSeekBy(30.0 * direction)
                            seekDelta.intValue = direction
                            setIntState(seekDeltaToken, seekDeltaToken.intValue + 1)
                            scheduleAutoHide(trayExpanded, scope, controlsVisible, hideJob, scrubState)
                        }
                        true
                    }
                    Key.DirectionDown -> {
                        onRequestTrayFocus()
                        // Returns false, so normal focus movement proceeds alongside the tray
                        // focus request.
                        false
                    }
                    Key.Menu -> {
                        if (isSignedIn) onOpenSettings()
                        true
                    }
                    // The action is chosen by the last icon BottomNavRow reported. Slots 0 and 1
                    // have no branch because their buttons handle clicks themselves. Returning
                    // false lets the focused element's own click run too.
                    Key.DirectionCenter, Key.Enter -> {
                        when (focusedIconIndex.intValue) {
                            2 -> onChatClick()
                            3 -> if (statsEnabled) onStatsClick()
                            4 -> onFavouritesClick()
                        }
                        false
                    }
                    else -> false
                }
            }
    ) {
        // The buffering veil is drawn whether or not the controls are visible.
        if (state.isBuffering) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.35f), RectangleShape),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator()
            }
        }
        AnimatedVisibility(
            visible = isEnabledState(controlsVisible),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            PlayerControlsLayer(
                title = null,
                uiState = state,
                scrubState = scrubState.value,
                seekDelta = seekDelta.intValue,
                pendingSeekSeconds = pendingSeek.value,
                sliderActive = focusArea.value != FocusArea.BOTTOM_CONTROLS,
                controlsFocusRequester = controlsFocusRequester,
                iconFocusRequesters = iconFocusRequesters,
                onTogglePlayPause = onTogglePlayPause,
                onSeekTo = seekTo,
                seekEnabled = seekEnabled,
                bottomInset = bottomInset,
                showFavourites = showFavourites,
                showStats = showStats,
                statsEnabled = statsEnabled,
                showStartOver = showStartOver,
                showJumpToLive = showJumpToLive.value,
                onRewindClick = onRewind,
                onJumpToLiveClick = onJumpToLive,
                onIconFocused = { focusedIconIndex.intValue = it }
            )
        }
        // Each time the controls show, or the area or index changes, focus goes to the remembered
        // icon if it is still shown, and to the playback row otherwise.
        LaunchedEffect(isEnabledState(controlsVisible), focusArea.value, focusedIconIndex.intValue) {
            if (isEnabledState(controlsVisible) && focusArea.value == FocusArea.BOTTOM_CONTROLS) {
                val index = focusedIconIndex.intValue
                if (index in focusableIndices) {
                    iconFocusRequesters[index].requestFocus()
                } else {
                    controlsFocusRequester.requestFocus()
                }
            }
        }
    }
}

// Live edge position in seconds; 0 when the duration is unknown.
internal fun liveEdgePosition(state: State<PlayerSessionState>): Double {
    val rawDuration = state.value.duration
    val duration = rawDuration.takeIf { abs(it) <= Double.MAX_VALUE && it > 0.0 } ?: 0.0
    if (duration <= 0.0) return 0.0
    val liveEdge = state.value.liveEdgeFraction
    // A fraction of 0.95 on a 3600 s window gives 3420. A null fraction gives the full 3600, and a
    // fraction above 1 is clamped to 1.
    return duration * (liveEdge ?: 1.0f).coerceIn(0.0f, 1.0f)
}

/**
 * Does nothing unless a scrub is active. Otherwise it cancels the commit job and resets the scrub
 * state to its defaults.
 */
fun clearPendingSeek(scrubState: MutableState<ScrubState>, seekFallbackJob: MutableState<Job?>) {
    if (!scrubState.value.active) return
    seekFallbackJob.value?.cancel()
    scrubState.value = ScrubState()
}

internal fun isEnabledState(state: MutableState<Boolean>): Boolean {
    return state.value
}

internal fun setBooleanState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

// Shows the controls and, unless kept open or scrubbing, hides them again after a delay.
fun scheduleAutoHide(
    keepVisible: Boolean,
    scope: CoroutineScope,
    controlsVisible: MutableState<Boolean>,
    hideJob: MutableState<Job?>,
    scrubState: MutableState<ScrubState>
) {
    // Each call cancels the previous timer, so repeated calls push the hide back. Calls at 0 s and
    // 2 s hide the controls at 4.5 s. With keepVisible or an active scrub, no timer is started and
    // the controls stay up.
    setBooleanState(controlsVisible, true)
    hideJob.value?.cancel()
    if (!keepVisible && !scrubState.value.active) {
        hideJob.value = scope.launch {
            delay(2500L)
            setBooleanState(controlsVisible, false)
        }
    }
}

/**
 * Debounces a scrub: each call cancels the pending job, so only the last call within 1.2 s seeks.
 * The duration is read when the job fires, and the target is clamped only when that duration is
 * positive. The scrub state is reset before scheduleAutoHide runs, because an active scrub would
 * stop the timer from being scheduled.
 */
fun launchScrubCommit(
    scope: CoroutineScope,
    seekJob: MutableState<Job?>,
    onSeekTo: (Double) -> Unit,
    onResume: () -> Unit,
    scrubState: MutableState<ScrubState>,
    latestState: MutableState<PlayerSessionState>,
    focusArea: MutableState<FocusArea>,
    keepVisible: Boolean,
    controlsVisible: MutableState<Boolean>,
    hideJob: MutableState<Job?>
) {
    seekJob.value?.cancel()
    seekJob.value = scope.launch {
        delay(1200L)
        val duration = latestState.value.duration
        val target = if (duration > 0.0) scrubState.value.position.coerceIn(0.0, duration) else scrubState.value.position
        scrubState.value = ScrubState()
        onSeekTo(target)
        onResume()
        focusArea.value = FocusArea.BOTTOM_CONTROLS
        scheduleAutoHide(keepVisible, scope, controlsVisible, hideJob, scrubState)
    }
}

/**
 * Draws its own track from stacked boxes and uses a Material Slider, with transparent colours and
 * an empty track slot, only for input and the custom thumb. Expanding animates the track height,
 * the thumb size and alpha, and three colours over 180 ms. Behind live, a separate colour fills
 * the span from the thumb to the live edge, and a 2 dp marker shows an edge short of the end.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ProgressSlider(
    modifier: Modifier,
    progress: Float,
    isPlaying: Boolean,
    liveEdgeFraction: Float?,
    expanded: Boolean,
    onValueChange: (Float) -> Unit,
    onValueChangeFinished: () -> Unit,
    onThumbClick: () -> Unit,
    enabled: Boolean
) {
    val thumbSize = PlayerDimens.ThumbSize
    val dpSpec = tween<Dp>(180)
    val alphaSpec = tween<Float>(180)
    val colorSpec = tween<Color>(180)
    val accent = AppColors.Accent
    val idleActive = accent.copy(alpha = 0.55f)
    val live = AppColors.Live
    val idleBehindLive = Color(0xFFAF0000).copy(alpha = 0.7f)
    val inactive = AppColors.Inactive
    val idleInactive = accent.copy(alpha = 0.21f)
    // Track height goes from a scaled 4 to 12 when expanded.
    val trackHeight = animateDpAsState(scaledDp(if (expanded) 12.0f else 4.0f), dpSpec, label = "sliderTrackHeight")
    val animatedThumbSize = animateDpAsState(if (expanded) thumbSize else 0.dp, dpSpec, label = "sliderThumbSize")
    val thumbAlpha = animateFloatAsState(if (!expanded) 0.0f else 1.0f, alphaSpec, label = "sliderThumbAlpha")
    val activeColor = animateColorAsState(if (expanded) accent else idleActive, colorSpec, label = "sliderActiveColor")
    val behindLiveColor = animateColorAsState(
        if (expanded) live else idleBehindLive,
        colorSpec,
        label = "sliderBehindLiveColor"
    )
    val inactiveColor = animateColorAsState(
        if (expanded) inactive else idleInactive,
        colorSpec,
        label = "sliderInactiveColor"
    )
    Box(modifier = modifier.height(thumbSize).fillMaxWidth(1.0f)) {
        val value = progress.coerceIn(0.0f, 1.0f)
        val liveEdge = liveEdgeFraction?.coerceIn(0.0f, 1.0f)
        // Behind live means more than 0.01 below the edge. Because progress is at least 0, the
        // edge is then above 0.01, so dividing by liveEdge below is never a division by zero.
        val behindLive = liveEdge != null && value < liveEdge - 0.01f
        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth(1.0f)
                .height(trackHeight.value)
        ) {
            Box(modifier = Modifier.matchParentSize().background(inactiveColor.value, CircleShape))
            Box(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .fillMaxHeight()
                    .fillMaxWidth(value)
                    .background(activeColor.value, CircleShape)
            )
            // The outer box spans 0 to the edge. The inner box, aligned to its end, takes 1 -
            // value/edge of that width. With value 0.5 and edge 0.8 that is 0.375 × 0.8 = 0.3 of
            // the track, covering 0.5 to 0.8.
            if (behindLive && liveEdge != null) {
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .fillMaxHeight()
                        .fillMaxWidth(liveEdge)
                ) {
                    Box(
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .fillMaxHeight()
                            .fillMaxWidth(1.0f - value / liveEdge)
                            .background(behindLiveColor.value, CircleShape)
                    )
                }
            }
            // Marker at the live edge when it is not at the end of the track.
            if (liveEdge != null && liveEdge < 0.99f) {
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .fillMaxHeight()
                        .fillMaxWidth(liveEdge)
                ) {
                    // End-aligned inside an edge-wide box, so the marker's right side sits on the
                    // live edge.
                    Box(
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .fillMaxHeight()
                            .width(2.dp)
                            .background(activeColor.value, RectangleShape)
                    )
                }
            }
        }
        // The Slider's own track and ticks are made transparent, so only the boxes above and the
        // custom thumb are visible.
        val colors = SliderDefaults.colors(
            thumbColor = Color.Transparent,
            activeTrackColor = Color.Transparent,
            activeTickColor = Color.Transparent,
            inactiveTrackColor = Color.Transparent,
            inactiveTickColor = Color.Transparent,
            disabledThumbColor = Color.Unspecified,
            disabledActiveTrackColor = Color.Unspecified,
            disabledActiveTickColor = Color.Unspecified,
            disabledInactiveTrackColor = Color.Unspecified,
            disabledInactiveTickColor = Color.Unspecified
        )
        Slider(
            state = remember { androidx.compose.material3.SliderState(value) }.also { it.value = value },
            onValueChange = onValueChange,
            modifier = Modifier.matchParentSize(),
            enabled = enabled,
            onValueChangeFinished = onValueChangeFinished,
            colors = colors,
            thumb = {
                Box(
                    modifier = Modifier
                        .size(animatedThumbSize.value)
                        .graphicsLayer { alpha = thumbAlpha.value }
                        .background(if (isPlaying) Color.White else Color.White.copy(alpha = 0.8f), CircleShape)
                        .clickable(enabled = expanded, onClick = onThumbClick)
                )
            },
            track = { }
        )
    }
}

internal fun setIntState(state: MutableIntState, value: Int) {
    state.intValue = value
}

/**
 * Truncates to whole seconds and clamps negatives to 0. 3725.9 gives 1:02:05, and 125 gives 2:05.
 * String.format pads with the default locale.
 */
internal fun formatDuration(seconds: Double): String {
    val totalSeconds = seconds.toLong().coerceAtLeast(0L)
    val hours = totalSeconds / SEC_PER_HOUR
    val minutes = totalSeconds % SEC_PER_HOUR / SEC_PER_MIN
    val secs = totalSeconds % SEC_PER_MIN
    if (hours > 0L) {
        return String.format("%d:%02d:%02d", hours, minutes, secs)
    }
    return String.format("%d:%02d", minutes, secs)
}

// The player's controls in compiled form (explicit composer and change flags), as the decompiled restart lambdas
// (ActionContentFunction, ContentFunction, ScreenContentFunction, PlayerControls) call them: on the stand-in composer
// they build no node, and their restart scope reruns them through those lambdas. The screen runs the composables above.
fun JumpToLiveButton(onClick: mb.NoArgAction, modifier: l0.ComposeModifier, composer: X.ComposerHolder, changed: Int) {
    // Casts composer to X.s_2 and calls d0(0). When u() on the result is non-null, its d receives
    // an ActionContentFunction holding the arguments. The last argument is 0 here, 1 for
    // StartOverButton and 2 for JumpToLiveContainer, which is the only difference among the three.
    val impl = (composer as X.s_2).d0(0)
    impl.u()?.d = ActionContentFunction(onClick, modifier, changed, 0)
}

fun StartOverButton(onClick: mb.NoArgAction, modifier: l0.ComposeModifier, composer: X.ComposerHolder, changed: Int) {
    val impl = (composer as X.s_2).d0(0)
    impl.u()?.d = ActionContentFunction(onClick, modifier, changed, 1)
}

fun JumpToLiveContainer(onClick: mb.NoArgAction, modifier: l0.ComposeModifier, composer: X.ComposerHolder, changed: Int) {
    val impl = (composer as X.s_2).d0(0)
    impl.u()?.d = ActionContentFunction(onClick, modifier, changed, 2)
}

fun IconLabelButton(iconRes: Int, focusedIconRes: Int, contentDescription: String, label: String, modifier: l0.ComposeModifier, enabled: Boolean, composer: X.ComposerHolder, changed: Int, defaults: Int) {
    val impl = (composer as X.s_2).d0(0)
    // Passes every argument, including the defaults mask, into a ContentFunction stored the same
    // way.
    impl.u()?.d = ContentFunction(iconRes, focusedIconRes, contentDescription, label, modifier, enabled, changed, defaults)
}

fun BottomNavRow(modifier: l0.ComposeModifier, focusRequesters: List<*>, showFavourites: Boolean, showStats: Boolean, statsEnabled: Boolean, showStartOver: Boolean, showJumpToLive: Boolean, onStartOverClick: mb.NoArgAction, onJumpToLiveClick: mb.NoArgAction, composer: X.ComposerHolder, changed: Int) {
    val impl = (composer as X.s_2).d0(0)
    // This overload has no onIconFocused parameter, so the ScreenContentFunction it stores carries
    // only the listed arguments.
    impl.u()?.d = ScreenContentFunction(modifier, focusRequesters, showFavourites, showStats, statsEnabled, showStartOver, showJumpToLive, onStartOverClick, onJumpToLiveClick, changed)
}

fun ChannelList(modifier: l0.n_2, channels: List<*>, selectedId: String?, focusRequester: q0.w_2, onChannelClick: mb.k_2, onMoveUp: mb.a_2, onMoveDown: mb.a_2, onBack: mb.a_2, onMoveLeft: mb.a_2, onChannelFocused: mb.k_2, composer: X.n_2, changed: Int) {
    val impl = (composer as X.s_2).d0(0)
    // Stores a PlayerControls object holding the channel list's arguments, in the same way as the
    // overloads above.
    impl.u()?.d = PlayerControls(modifier, channels, selectedId, focusRequester, onChannelClick, onMoveUp, onMoveDown, onBack, onMoveLeft, onChannelFocused, changed)
}
