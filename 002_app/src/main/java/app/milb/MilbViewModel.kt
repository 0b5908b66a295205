/*
 * Loads the hub's rails once, when the view model is created, and publishes them through uiState.
 * After that, setLoading marks one rail's paging as in flight, and loadPage fetches that rail's
 * next page from its SectionInfo and appends it. Both write the state through update, which
 * rewrites it atomically, so concurrent changes to different rails don't overwrite each other.
 */
package app.milb

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.CmsFeedRepository
import app.auth.HomeRowsLoader
import app.model.Section
import app.model.SectionInfo
import app.sections.FocusState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The second rail hub: the rails of the CMS layout that [loader] loads (in CMS order, empty ones dropped), each
 * paging on through [feeds] when focus nears its end (FocusHandler kind 1).
 */
class MilbViewModel(private val loader: HomeRowsLoader, private val feeds: CmsFeedRepository) : ViewModel() {
    data class UiState(val isReady: Boolean = false, val sections: List<Section> = emptyList(), val error: String? = null) {
        /** The hub's rails of games, as HubScreen reads them. */
        val games: List<Section> get() = sections
    }

    private val state = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = state.asStateFlow()
    val focusState = MutableStateFlow(FocusState(null, null, 0, 0))

    init {
        viewModelScope.launch {
            try {
                // coroutineScope gives the loader a scope for child work and waits for all of it;
                // a failure in any child surfaces here as one exception.
                val rails = coroutineScope { loader.load(this) }
                state.value = UiState(isReady = true, sections = rails)
            } catch (e: Throwable) {
                // Cancellation is rethrown, so clearing the view model stops the load instead of
                // showing an error.
                if (e is CancellationException) throw e
                state.value = UiState(isReady = true, error = e.message ?: "Unknown error")
            }
        }
    }

    fun setLoading(sectionId: String, loading: Boolean) = updateInfo(sectionId) { it.copy(loading = loading) }

    suspend fun loadPage(sectionId: String, info: SectionInfo, cursor: String) {
        try {
            val page = feeds.loadRail(info.feedId, info.feedKey, cursor, info.pageSize)
            state.update { s ->
                s.copy(sections = s.sections.map {
                    // New items go after the current ones, and cursor and hasMore come from the
                    // page. A rail without info still gets the items but keeps null info.
                    if (it.id == sectionId) it.copy(items = it.items + page.items, info = it.info?.copy(cursor = page.cursor, hasMore = page.hasMore, loading = false)) else it
                })
            }
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            // On failure only the loading flag is cleared; the cursor and items stay, so the same
            // page can be requested again.
            setLoading(sectionId, false)
        }
    }

    private fun updateInfo(sectionId: String, transform: (SectionInfo) -> SectionInfo) = state.update { s ->
        s.copy(sections = s.sections.map { if (it.id == sectionId) it.copy(info = it.info?.let(transform)) else it })
    }
}
