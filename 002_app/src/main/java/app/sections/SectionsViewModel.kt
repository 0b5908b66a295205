/*
 * Holds the sections screen state: sections fetched from one repository, extra item pages from
 * another, and the focused item. refresh fetches the whole list using a 60-second reuse window and
 * one tracked job. loadPage appends a page and moves that section's cursor, and updateSection
 * rewrites one section's info. All writes go through sectionsState, which the UI reads through
 * sectionsFlow; focusState is written directly by FocusHandler.
 */
package app.sections

import android.os.SystemClock
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.SavedProgramRepository
import app.chart.NotificationManager
import app.data.SectionsLoader
import app.data.SectionsRepository
import app.domain.AuthRepository
import app.model.SectionInfo
import app.viewers.ViewerCountSocket
import com.valsafen.android.ui.c0_2
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SectionsViewModel(
    val sectionsRepo: SectionsRepository,
    val itemsRepo: SectionsRepository,
    val authRepository: AuthRepository,
    savedProgramRepo: SavedProgramRepository,
    val loader: SectionsLoader,
    val viewerCountWs: ViewerCountSocket,
    val notificationManager: NotificationManager
) : ViewModel() {
    val sectionsState: MutableStateFlow<UiState>
    /**
     * Emits only after savedIdsFlow has produced a value; the saved ids themselves are discarded.
     * Collection starts eagerly in viewModelScope, with a loading, empty UiState as the initial
     * value.
     */
    val sectionsFlow: StateFlow<UiState>
    val focusState: MutableStateFlow<FocusState>
    val focusFlow: StateFlow<FocusState>
    /**
     * Mirrors authRepository.sessionStates, starting at false; upstream collection runs only while
     * there are subscribers.
     */
    val viewerCount: StateFlow<Boolean>
    /**
     * Elapsed-realtime milliseconds at which the last successful fetch began; null until one
     * succeeds.
     */
    var lastFetchTime: Long? = null
    var refreshJob: Job? = null

    /**
     * lastFetchTime and refreshJob are declared above this block, so both are already null when
     * refresh(true) reads them.
     */
    init {
        this.sectionsState = MutableStateFlow(UiState())
        val combined = combine(sectionsState, savedProgramRepo.savedIdsFlow) { state, _ -> state }
        this.sectionsFlow = combined.stateIn(viewModelScope, SharingStarted.Eagerly, UiState())
        this.focusState = MutableStateFlow(FocusState(null, null, 0, 0))
        this.focusFlow = focusState.asStateFlow()
        this.viewerCount = authRepository.sessionStates.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)
        // Forced, so the first load ignores the cache window.
        refresh(true)
        viewModelScope.launch { notificationManager.sync() }
        viewModelScope.launch { viewerCountWs.counts.collect(SectionsCollector(this@SectionsViewModel, 1)) }
    }

    /**
     * While a job is running, force cancels it and starts again, and a non-forced call returns and
     * lets it finish.
     */
    fun refresh(force: Boolean) {
        if (refreshJob != null && refreshJob!!.isActive) {
            if (force) {
                refreshJob!!.cancel()
            } else {
                return
            }
        }
        refreshJob = viewModelScope.launch {
            val now = SystemClock.elapsedRealtime()
            // Cache window example: a last fetch at 100000 ms and now at 150000 ms gives 50000 <
            // 60000. The cached sections are kept and only loading and error are cleared.
            if (!force && sectionsState.value.sections.isNotEmpty() && (lastFetchTime != null) && (now - lastFetchTime!! < 60000L)) {
                sectionsState.update { it.copy(isLoading = false, error = null) }
                return@launch
            }
            // A fresh UiState empties the section list for the duration of the fetch.
            sectionsState.value = UiState(isLoading = true)
            try {
                val sections = sectionsRepo.fetchSections()
                // now was captured before the request, so the window counts from when the fetch
                // began.
                lastFetchTime = now
                sectionsState.value = UiState(isLoading = false, sections = sections)
            } catch (e: Throwable) {
                // Rethrown so that a forced cancel ends the old job without writing an error
                // state.
                if (e is CancellationException) throw e
                sectionsState.value = UiState(isLoading = false, error = e.message ?: "Unknown error")
            }
        }
    }

    suspend fun loadPage(sectionId: String, info: SectionInfo, cursor: String) {
        try {
            // The page size is at least 15: null or 10 becomes 15, and 30 stays 30.
            val page = itemsRepo.fetchPage(info.feedId, info.feedKey, cursor, maxOf(info.pageSize ?: 15, 15))
            // The section is matched by id at update time, its items are appended, and only its
            // cursor, hasMore and loading flag change. A section whose info is null keeps null.
            sectionsState.update { state ->
                state.copy(
                    sections = state.sections.map { s ->
                        if (s.id == sectionId) s.copy(items = s.items + page.items, info = s.info?.copy(cursor = page.cursor, hasMore = page.hasMore, loading = false)) else s
                    }
                )
            }
        } catch (_: Throwable) {
            // On any failure, the section's info is passed through c0_2(22) and its items are left
            // unchanged.
            updateSection(sectionId) { c0_2(22).invoke(it) as SectionInfo }
        }
    }

    /**
     * Notification state changes only when toggle succeeds: true enables and false disables. A
     * failure is ignored.
     */
    fun toggleNotifications(id: String) {
        viewModelScope.launch {
            loader.toggle(id).onSuccess { enabled ->
                if (enabled) {
                    notificationManager.enable()
                } else {
                    notificationManager.disable()
                }
            }
        }
    }

    /**
     * Only sections whose id matches and whose info is non-null are transformed, so an unknown id
     * leaves every section as it was.
     */
    fun updateSection(sectionId: String, transform: (SectionInfo) -> SectionInfo) {
        sectionsState.update { state ->
            state.copy(
                sections = state.sections.map { s -> if (s.id == sectionId) s.copy(info = s.info?.let(transform)) else s }
            )
        }
    }
}
