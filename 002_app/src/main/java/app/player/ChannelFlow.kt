/*
 * A cold flow: each collection first subscribes the socket to the channel. It then emits the
 * channel's count from every counts map that contains it, skipping maps without the channel and
 * repeats of the last value.
 */
package app.player

import app.player2.ViewerCountSubscription
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull

/** The viewer count of a subscription's channel, each time the viewer-count socket reports a new one. */
class ChannelFlow(private val subscription: ViewerCountSubscription) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        subscription.viewerCountSocket.subscribe(subscription.channelUuid)
        subscription.viewerCountSocket.counts
            .mapNotNull { it[subscription.channelUuid] }
            .distinctUntilChanged()
            .collect(collector)
    }
}
