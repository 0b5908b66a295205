/*
 * Turns one channel's viewer-count subscription results into view model channel updates, passing
 * the starting program along with each result.
 */
package app.player2

import app.model.ContentItem
import app.player.ChannelFlow

/**
 * Subscribes to updates of the channel [channelUuid], starting from [initialProgram].
 */
internal suspend fun channelSubscribeCoroutine(
    viewModel: PlaybackViewModel,
    channelUuid: String,
    initialProgram: ContentItem
) {
    // Collection suspends until the flow completes or the calling coroutine is cancelled.
    ChannelFlow(
        ViewerCountSubscription(
            initialProgram = initialProgram,
            channelUuid = channelUuid,
            viewerCountSocket = viewModel.viewerCountWs
        )
    ).collect { result ->
        viewModel.onChannelUpdate(result, initialProgram)
    }
}
