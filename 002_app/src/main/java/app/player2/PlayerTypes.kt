/*
 * Declares the state types the player screen and its view model share: the session state the
 * background player updates, the d-pad scrub state, the side panels, and sealed states for the
 * item lookup, the overlay, the artwork and playback status. It also holds a composable crowd-chat
 * panel and the item cache the shell fills. Most types are immutable holders changed by copy.
 * ItemCache is the one mutable store, and it is backed by concurrent collections so different
 * threads can read and write it.
 */
package app.player2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.model.ContentItem
import ui.scaledDp

/**
 * What the player screen shows of the background player: the stream, the play and buffer state and the
 * timeline in seconds. The controller's playbackState emits updates of it.
 */
data class PlayerSessionState(
    val streamUrl: String,
    val isPlaying: Boolean,
    val isBuffering: Boolean,
    val currentTime: Double,
    val duration: Double,
    val isLive: Boolean,
    val liveEdgeFraction: Float?,
    val currentItem: ContentItem?,
    val autoplay: Boolean,
    val hasSeekableWindow: Boolean,
    val timeLabelSeconds: Double?,
)

/** A d-pad scrub in progress: its target position (seconds), speed and direction (+1 forward, -1 back). */
data class ScrubState(
    val active: Boolean = false,
    val position: Double = 0.0,
    val speed: Int = 0,
    val direction: Int = 0,
)

/** The side panel open over the player. */
enum class SidePanel { CLOSED, FAVORITES, CROWD_CHAT, EASE_LIVE }

/** Which group of the player's controls has focus: the Java enum ControlsPosition. */
typealias FocusArea = ControlsPosition

/** The Up Next card: StatusState's countdown. */
typealias ScreenState = StatusState.Countdown

/**
 * ButtonSize has a composable getter over scaledDp, so it can only be read inside composition;
 * ThumbSize is a fixed 16 dp.
 */
object PlayerDimens {
    val ButtonSize: Dp @androidx.compose.runtime.Composable get() = scaledDp(72.0f)
    val ThumbSize: Dp = 16.dp
}

/** The items the shell hands to the player route, by id; `pending` holds the ids still to be looked up. */
class ItemCache {
    /**
     * Keyed by item id, so an item put with an id already present replaces the earlier one.
     * ConcurrentHashMap accepts no null keys or values.
     */
    val items: MutableMap<String, ContentItem> = java.util.concurrent.ConcurrentHashMap()
    /**
     * A key-set view of a ConcurrentHashMap, safe to add to and remove from across threads.
     */
    val pending: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()

    operator fun get(id: String): ContentItem? = items[id]

    /**
     * The same lookup as get; both return null for an unknown id.
     */
    fun find(id: String): ContentItem? = items[id]

    /** The item of the channel [channelId], when one is cached. */
    fun findChannel(channelId: String): ContentItem? = items.values.firstOrNull { it.channelId == channelId }

    fun put(item: ContentItem) {
        items[item.id] = item
    }
}

/** Whether the route's item was found in the cache. */
sealed class ContentItemState {
    object Loading : ContentItemState()
    /** ContentNotFoundError is its one subclass. */
    open class NotFound : ContentItemState()
    data class Found(val item: ContentItem) : ContentItemState()
}

/** The player's overlay state: nothing, or the Up Next countdown before the next item. */
sealed class StatusState {
    object Idle : StatusState()
    data class Countdown(val item: ContentItem, val secondsRemaining: Int, val noLiveGames: Boolean) : StatusState()
}

sealed class PanelState {
    object Hidden : PanelState()
}

/** The artwork load: Loading, then Success (BitmapSuccess.kt) or Failed. */
sealed class ContentState {
    object Loading : ContentState()
    object Failed : ContentState()
}

/** The crowd chat panel: the messages of the viewers watching the same item. */
@Composable
fun CrowdChatPanel(messages: List<String>) {
    // The panel is scaledDp(480) wide with 16 dp padding. An empty list shows a placeholder at 60%
    // white under the title; otherwise each message gets one line, in list order.
    Column(Modifier.width(scaledDp(480.0f)).padding(16.dp)) {
        Text("Crowd chat", color = Color.White)
        if (messages.isEmpty()) Text("No messages yet", color = Color.White.copy(alpha = 0.6f))
        messages.forEach { Text(it, color = Color.White) }
    }
}

/** The playback status of PlaybackViewModel's event collector and playback preparation. */
sealed class PlaybackStatus
/**
 * Declared at top level rather than nested, so it is referred to as IdleState, not
 * PlaybackStatus.IdleState.
 */
object IdleState : PlaybackStatus()
/** A position came for an item without its airing window (start and end), so no progress can be reported. */
object UnavailableState : PlaybackStatus()

/** The watch history's start, on PlaybackViewModel's event flow. */
object WatchHistoryStartEvent

/** The viewer counts of [channelUuid] on [viewerCountSocket], followed from [initialProgram]. */
data class ViewerCountSubscription(
    val initialProgram: ContentItem,
    val channelUuid: String,
    val viewerCountSocket: app.viewers.ViewerCountSocket,
)
