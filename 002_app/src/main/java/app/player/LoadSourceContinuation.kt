/*
 * Starts playback on the PlayerHost from the current UiState, trying the continue-watching item
 * first and the loaded autoplay channel second; when neither qualifies, nothing plays. The item
 * path needs a non-blank value from streamUrlOf or a LiveSource from playbackSourceOf, and passes
 * HomeActionLambda kind 3. The channel path needs a loaded channel with a non-blank trimmed name,
 * and passes kind 4.
 */
package app.player

import androidx.compose.runtime.MutableState
import app.common.playbackSourceOf as playerSourceFor
import app.common.streamUrlOf as itemTitle
import app.model.ContentItem
import app.playback.LiveSource as ExternalSource
import app.playback.PlayerHost
import kotlinx.coroutines.CoroutineScope

class LoadSourceContinuation(
    private val sessionSource: PlayerHost,
    private val stateRef: MutableState<UiState>,
    private val home: HomeViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val item = stateRef.value.continueWatching
        val title = if (item != null) itemTitle(item) else null

        var fallbackSource: Any? = null
        val itemSource = if (item != null) playerSourceFor(item) else fallbackSource

        if (item != null && (title != null && !title.isBlank() || itemSource is ExternalSource)) {
            sessionSource.play(
                title ?: "",
                itemSource,
                item,
                HomeActionLambda(home, 3)
            )
            return
        }

        val channel = stateRef.value.autoplay.activeChannel
        // Trimming makes a name of only spaces count as empty, and the trimmed name becomes the
        // fallback item's title.
        val channelName = channel?.name?.trim() ?: ""

        if (stateRef.value.autoplay.hasLoaded && channelName.length > 0 && channel != null) {
            val rawUrl = channel.url
            val url = if (rawUrl != null && !rawUrl.isBlank()) rawUrl else null
            if (url != null && !url.isBlank()) {
                if (!url.isBlank()) {
                    // the split parts are not used
                    var colon = url.indexOf(':')
                    if (colon >= 0) {
                        url.substring(0, colon)
                    }
                    if (colon >= 0 && colon < url.length - 1) {
                        colon++
                        url.substring(colon)
                    }
                }
                // A channel with a non-blank url gets a live source for it; without a url the
                // default (no source) is kept, under the channel's name.
                fallbackSource = ExternalSource(url, channel.isLive)
            }
            // A continue-watching item that failed the first check is still passed here; a blank
            // or null url leaves the source null, and the first argument is the raw url or an
            // empty string.
            sessionSource.play(
                channel.url ?: "",
                fallbackSource,
                item ?: ContentItem(id = channel.id, title = channelName, isLive = true),
                HomeActionLambda(home, 4)
            )
        }
    }
}
