/*
 * Plays a guide item by building a new DispatchLambda with kind 0 from the stored view model,
 * controller, navigation callback and state on each call, then invoking it with the item.
 */
package app.player

import androidx.compose.runtime.State
import app.model.ContentItem
import app.player2.PlaybackController

/** The guide hub's item play as the decompiled shell (AppShellContent) builds it: launchPlayer (DispatchLambda kind 0). */
class ShellItemHandler(
    val viewModel: HomeViewModel,
    val controller: PlaybackController,
    val onNavigate: (ContentItem, Boolean) -> Unit,
    val state: State<*>,
) : (ContentItem) -> Unit {
    override fun invoke(item: ContentItem) {
        DispatchLambda(viewModel, controller, onNavigate, state, 0)(item)
    }
}
