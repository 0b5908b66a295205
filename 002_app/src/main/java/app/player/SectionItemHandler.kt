/*
 * Adapts a click on a section item into a launchPlayer call. A section id that starts with either
 * recently-watched prefix marks the item as continue watching.
 */
package app.player

import app.model.ContentItem
import androidx.compose.runtime.State
import app.player2.PlaybackController

class SectionItemHandler(
    val viewModel: HomeViewModel,
    val navigator: PlaybackController,
    val onItemSelected: (ContentItem, Boolean) -> Unit,
    val state: State<UiState>,
    val kind: Int
) : (ContentItem, String) -> Unit {
    /**
     * Both kinds produce the same result. For example, the id "milb_recently_watched_3" gives
     * true, while "featured" gives false.
     */
    override fun invoke(item: ContentItem, sectionId: String) {
        when (kind) {
            0 -> {
                val isContinue =
                    sectionId.startsWith("recently_watched_") ||
                            sectionId.startsWith("milb_recently_watched_")

                launchPlayer(viewModel, navigator, onItemSelected, state, item, isContinue)
            }
            else -> {
                val isContinue =
                    sectionId.startsWith("recently_watched_") ||
                            sectionId.startsWith("milb_recently_watched_")

                launchPlayer(viewModel, navigator, onItemSelected, state, item, isContinue)
            }
        }
    }
}
