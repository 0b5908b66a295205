/*
 * Handles a play request for a content item in one of two ways chosen by kind: kind 0 starts the
 * item's stream, and any other kind also seeks a live stream to its live edge. Both paths track a
 * TapContent event with hub name "unknown", turn off the controller's autoResume, and call
 * onItemOpened and retry on the view model. They then start playback when a source exists and
 * finish by calling onPlaybackAction with false.
 */
package app.player

import android.util.Log

import java.util.Objects

import app.analytics.events.PlayerOpenedEvent as TapContent
import app.common.playbackSourceOf
import app.common.streamUrlOf
import app.model.ContentItem
import playback.BackgroundTheoPlayerController
import app.playback.LiveSource as DrmPlaybackSource

/**
 * The name given to FunctionReferenceImpl follows kind: 1 gives "handleJumpToLive", and anything
 * else gives "handleStartFromBeginning".
 */
class PlaybackActionHandler(
    val viewModel: AppShellViewModel,
    val controller: BackgroundTheoPlayerController,
    val onPlaybackAction: (ContentItem, Boolean) -> Unit,
    val kind: Int,
) : kotlin.jvm.internal.FunctionReferenceImpl(
    1,
    PlaybackActionHandler::class.java,
    if (kind == 1) "handleJumpToLive" else "handleStartFromBeginning",
    if (kind == 1) {
        "AppShellRoute\$handleJumpToLive(Lcom/ballyscorp/ballylive/feature/presentation/shell/AppShellViewModel;Lcom/ballyscorp/ballylive/feature/presentation/player/BackgroundTheoPlayerController;Lkotlin/jvm/functions/Function2;Lcom/ballyscorp/ballylive/feature/domain/model/ContentItem;)V"
    } else {
        "AppShellRoute\$handleStartFromBeginning(Lcom/ballyscorp/ballylive/feature/presentation/shell/AppShellViewModel;Lcom/ballyscorp/ballylive/feature/presentation/player/BackgroundTheoPlayerController;Lkotlin/jvm/functions/Function2;Lcom/ballyscorp/ballylive/feature/domain/model/ContentItem;)V"
    },
    0,
), (ContentItem) -> Any? {
    override fun invoke(item: ContentItem) {
        when (kind) {
            0 -> {
                val vm = viewModel
                vm.analytics.track(TapContent(hubName = "unknown"))
                val ctrl = controller
                ctrl.autoResume = false
                vm.onItemOpened(item)
                vm.retry()
                val url = streamUrlOf(item)
                val drmType = playbackSourceOf(item)
                // Playback starts when the URL is non-null and Gc.p_2.H0 returns false for it, or
                // when the source is a DrmPlaybackSource even with no URL, in which case play
                // receives an empty string as its url.
                if ((url != null && !Gc.p_2.H0(url)) || drmType is DrmPlaybackSource) {
                    ctrl.play(url ?: "", drmType, item, ShellViewModelCallback(vm, 1))
                }
                // This is called even when no playback was started.
                onPlaybackAction(item, false)
            }
            else -> {
                val vm = viewModel
                vm.analytics.track(TapContent(hubName = "unknown"))
                val ctrl = controller
                ctrl.autoResume = false
                val lastUrl = ctrl.pendingSource
                lastUrl?.let { Objects.toString(it) }
                // Only this branch clears the controller's pendingSource, and it does so before
                // the item is opened.
                ctrl.pendingSource = null
                vm.onItemOpened(item)
                vm.retry()
                val url = streamUrlOf(item)
                val drmType = playbackSourceOf(item)
                val isEmpty = url == null || Gc.p_2.H0(url)
                val isDrm = drmType is DrmPlaybackSource
                if (!isEmpty || isDrm) {
                    ctrl.play(url ?: "", drmType, item, ShellViewModelCallback(vm, 0))
                    val player = ctrl.player
                    // The seek needs both a non-null player and a live stream. Example:
                    // currentTime 95 and liveEdgeTime 120 seek to 120, while equal values skip the
                    // seek.
                    if (player != null && ctrl.isLive()) {
                        val currentTime = ctrl.currentTime()
                        val liveTime = ctrl.liveEdgeTime()
                        // Seek to the live edge unless already there
                        if (!(liveTime <= currentTime)) {
                            try {
                                player.setCurrentTime(liveTime)
                            } catch (t: Throwable) {
                                Log.e("BgValsaFen", "seekToLiveEdge(): error", t)
                            }
                        }
                    }
                }
                onPlaybackAction(item, false)
            }
        }
    }
}
