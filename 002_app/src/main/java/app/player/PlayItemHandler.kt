/*
 * Plays a row item by building a fresh SectionItemHandler on every call from the stored view
 * model, controller, navigation callback and kind. The state is cast to State<UiState> without a
 * check, so it must hold a UiState.
 */
package app.player

import androidx.compose.runtime.State
import app.model.ContentItem
import app.player2.PlaybackController

/**
 * A hub row's item play as the decompiled shell (AppShellContent) builds it over the shell's state holder: the
 * section item handler (a recently-watched row's item continues), with the same kind.
 */
class PlayItemHandler(
    val viewModel: HomeViewModel,
    val controller: PlaybackController,
    val onNavigate: (ContentItem, Boolean) -> Unit,
    val state: State<*>,
    val kind: Int,
) : (ContentItem, String) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(item: ContentItem, sectionId: String) =
        SectionItemHandler(viewModel, controller, onNavigate, state as State<UiState>, kind)(item, sectionId)
}
