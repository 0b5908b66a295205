/*
 * Loads the default channel through the view model's session and records progress in uiState in
 * two updates. The first update marks autoplay as loading and keeps the previous hasLoaded and
 * channel values. The second update sets either the loaded channel or an error message.
 */
package app.player

import app.model.ContentItem
import kotlinx.coroutines.flow.update

class DefaultChannelLoadLambda(private val viewModel: HomeViewModel) {

    suspend operator fun invoke() {
        // Mark autoplay as loading while the default channel is fetched.
        viewModel.uiState.update { state ->
            state.copy(
                autoplay = AutoplayState(
                    isLoading = true,
                    hasLoaded = state.autoplay.hasLoaded,
                    error = null,
                    activeChannel = state.autoplay.activeChannel
                )
            )
        }

        val outcome = viewModel.session.loadDefaultChannel()
        when (val failure = outcome.exceptionOrNull()) {
            null -> {
                val channel = outcome.getOrThrow()
                // The channel is shown as a live item: its number, as text, becomes the title, or
                // null if there is no number, and its name becomes the description.
                val synthetic = ContentItem(
                    id = channel.id.toString(),
                    title = channel.number?.toString(),
                    description = channel.name,
                    airingDate = null,
                    airingEndDate = null,
                    isLive = true,
                    clearContent = true
                )

                viewModel.uiState.update { state ->
                    state.copy(
                        autoplay = AutoplayState(
                            isLoading = false,
                            hasLoaded = true,
                            error = null,
                            activeChannel = channel
                        ),
                        continueWatching = state.continueWatching ?: synthetic
                    )
                }
            }

            else -> {
                // On failure hasLoaded is reset and the channel is cleared; a null message falls
                // back to the fixed text.
                viewModel.uiState.update { state ->
                    state.copy(
                        autoplay = AutoplayState(
                            isLoading = false,
                            hasLoaded = false,
                            error = failure.message
                                ?: "Failed to load default channel",
                            activeChannel = null
                        )
                    )
                }
            }
        }
    }
}
