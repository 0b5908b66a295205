/*
 * Bridges cast receiver commands to the app's player and navigation. startVideo prepares the item
 * and the session, starts playback and emits a player route, which collectRoutes turns into
 * navigation on the UI side. Transport calls and status reads go straight to the background
 * player, which is read from the component on each access. stop clears the session and emits the
 * shell route.
 */
package app.playback

import adapters.AppAdapter
import adapters.PlaybackSession
import adapters.PlaybackSessions
import adapters.ReadyApp
import androidx.navigation.NavController
import app.common.playbackSourceOf
import app.common.streamUrlOf
import app.model.ContentItem
import app.provider.AppComponent
import cast.extensions.ScreenController
import executor.ThreadUtil
import kotlinx.coroutines.flow.MutableSharedFlow
import launcher.VideoLauncher
import messaging.MessageChannel
import player.PlayerAdapter
import playback.VideoPlayer
import video.VideoInfo
import video.VideoStatus

/**
 * The app as the cast receiver drives it (the adapter MainApplication hands VizbeeInitDelegate.initCore): a sender's
 * start puts its video into the player route's item cache, plays it on the app's one player controller and opens
 * `player/{id}` (VideoLauncher); its play, pause and seek go to the background player, whose state is the status
 * sent back (VideoPlayer); its stop ends the session and returns to the shell (PlaybackSession). Routes go out
 * through a flow that MainActivity's NavHost collects ([collectRoutes]): the app is ready to start videos while it
 * does, and takes a start that came in before. The graph's objects are read on first use, not at the app's start.
 */
class CastAppAdapter(private val receiver: MessageChannel, private val component: AppComponent) :
    AppAdapter(), VideoLauncher, VideoPlayer, PlaybackSession {
    /**
     * The flow has no replay, so a route emitted while nothing collects is dropped. With a slow
     * collector up to 8 routes wait; beyond that tryEmit returns false and the route is lost.
     */
    private val routes = MutableSharedFlow<String>(extraBufferCapacity = 8)
    private var video: VideoInfo? = null

    private val player get() = component.backgroundPlayer.get()

    /** Navigates [navController] to each route a sender asks for, until cancelled; the app is ready meanwhile. */
    suspend fun collectRoutes(navController: NavController) {
        // The app is marked ready before the stored start runs. That start is cleared before it is
        // replayed, so it runs only once.
        appHolder.app = ReadyApp(this)
        pendingStart?.let { start ->
            pendingStart = null
            startVideo(start.video, start.positionMs)
        }
        try {
            // "shell" pops back to the existing shell entry without removing it. Any other route
            // is pushed after popping everything above shell, so player screens don't pile up.
            routes.collect { route ->
                if (route == "shell") navController.popBackStack("shell", false)
                else navController.navigate(route) { popUpTo("shell") }
            }
        } finally {
            // finally also runs on cancellation, so the app stops counting as ready once the
            // collector stops.
            appHolder.app = null
        }
    }

    /** Runs on the main thread, after the receiver's own message handling (a switch resets the old video first). */
    override fun startVideo(video: VideoInfo, positionMs: Long) {
        ThreadUtil.MAIN_HANDLER.post {
            // The item id is the guid when present, else the video id; that id also names the
            // player route.
            val item = ContentItem(
                id = video.guid ?: video.id ?: "", title = video.title, subtitle = video.subtitle,
                description = video.description, channelId = video.channelId, streamUrl = video.contentUrl,
                isLive = video.isLive,
            )
            // The item goes into the cache before the route is emitted, so the player screen can
            // look it up by id.
            component.itemCache.get().put(item)
            this.video = video
            PlaybackSessions.current.value = this
            val client = (receiver.core as ScreenController).client
            client.setPlayerAdapter(video, PlayerAdapter(this, { client.resetPlayerAdapter(true) }))
            streamUrlOf(item)?.let { url ->
                component.playbackController.get().play(url, playbackSourceOf(item), item) {
                    // The start position comes in milliseconds, but the player seeks in seconds:
                    // 90500 ms becomes 90.5 s. Zero or negative means no seek.
                    if (positionMs > 0) player.seekTo(positionMs / 1000.0)
                }
            }
            routes.tryEmit("player/${item.id}")
        }
    }

    override fun play() = player.play()

    override fun pause() = player.pause()

    override fun seekTo(positionSeconds: Double) = player.seekTo(positionSeconds)

    /** State codes as the sender reads them: 5 playing, 6 paused, 3 loading, 8 interrupted by an error. */
    override fun getVideoStatus(): VideoStatus {
        val state = player.state.value
        // An error takes precedence, so a player with an error reports 8 even while playing. Ready
        // but not playing reports 6.
        val code = when {
            player.errors.value != null -> 8
            state.isPlaying -> 5
            state.isReady -> 6
            else -> 3
        }
        return VideoStatus(code).apply {
            // Seconds become whole milliseconds, truncated: 12.3456 s becomes 12345.
            position = (player.positionSeconds() * 1000).toInt()
            duration = (player.durationSeconds() * 1000).toInt()
            guid = video?.guid
        }
    }

    override fun stop() {
        player.stop()
        PlaybackSessions.current.value = null
        video = null
        routes.tryEmit("shell")
    }
}
