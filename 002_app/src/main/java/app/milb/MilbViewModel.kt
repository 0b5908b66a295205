package app.milb

import androidx.lifecycle.ViewModel
import app.model.ContentItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The second rail hub's view model: its games (the rail loaders fill them), ready once loaded. */
class MilbViewModel : ViewModel() {
    data class UiState(val isReady: Boolean = true, val games: List<ContentItem> = emptyList())

    private val state = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = state.asStateFlow()
}
