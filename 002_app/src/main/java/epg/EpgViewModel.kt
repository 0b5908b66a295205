/*
 * Holds the program guide grid for a 48-hour window that starts at the current hour. It fetches
 * channels and programs for that window from the repository and turns each channel's programs into
 * start and width fractions of the window, with "No Data" placeholders filling every gap. uiState
 * merges this state with the saved program ids, so screens collect uiState while this class writes
 * only mutableState. Construction sets the window and then forces a load; later loadEpg calls
 * either cancel the running load or are dropped, and loads repeated within a minute are skipped.
 */
package epg

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import android.os.SystemClock
import app.analytics.AnalyticsTracker
import app.auth.ClerkAuthRepository
import app.auth.ProgramRepository
import app.auth.SavedProgramRepository
import app.domain.AuthRepository
import holder.ValueHolder
import timeline.buildTimeSlots
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.concurrent.CancellationException

/**
 * Loads and manages EPG data
 */
class EpgViewModel(
    private val repository: ProgramRepository,
    val analyticsTracker: AnalyticsTracker,
    savedProgramsHolder: ValueHolder,
    authRepository: AuthRepository,
) : ViewModel() {

    /**
     * Session states mapped by AuthStatusFlow, shared only while something collects them, and
     * false until the first value arrives.
     */
    val authState = AuthStatusFlow((authRepository as ClerkAuthRepository).sessionStates, 0)
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = false,
        )

    /**
     * Single writable state; every load step updates it with copy, and readers see it through
     * uiState.
     */
    internal val mutableState = MutableStateFlow(EpgState())

    /** Current EPG state */
    val uiState = combine(
        mutableState,
        (savedProgramsHolder.value as SavedProgramRepository).savedIdsFlow,
        SavedProgramsMerger(3, null, 0),
    ).stateIn(viewModelScope, SharingStarted.Eagerly, EpgState())

    /**
     * Elapsed-realtime start of the last successful load; it stays null until a load succeeds, and
     * the skip check never passes while it is null.
     */
    private var lastLoadTime: Long? = null
    /**
     * The load in flight, kept so that overlapping loadEpg calls can be dropped or can cancel it.
     */
    private var refreshJob: Job? = null

    /**
     * The window must be in the state before the first load, because loadEpg reads windowStart and
     * windowEnd from it.
     */
    init {
        setTodayWindow()
        loadEpg(true)
    }

    /**
     * Truncates the current time to the hour in the default time zone and spans 48 hours from
     * there, e.g. 14:37 gives 14:00 today to 14:00 two days later.
     */
    fun setTodayWindow() {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        val start = calendar.timeInMillis
        val end = start + 2 * 24 * 60 * 60 * 1000L
        // Resets slotOffset but does not reload, so the new window takes effect only on the next
        // loadEpg.
        mutableState.update { it.copy(windowStart = start, windowEnd = end, slotOffset = 0) }
    }

    fun loadEpg(forceRefresh: Boolean) {
        // While a load is running, a non-forced call is ignored and a forced call cancels that
        // load and starts a new one.
        if (refreshJob?.isActive == true) {
            if (!forceRefresh) {
                return
            }
            refreshJob?.cancel()
        }

        refreshJob = viewModelScope.launch {
            val startElapsed = SystemClock.elapsedRealtime()
            // Skips only when the call is not forced, some data is already shown, and the last
            // successful load began under 60 s ago, e.g. a call 30 s later is skipped and one 61 s
            // later reloads.
            val shouldSkip = !forceRefresh &&
                (mutableState.value.channels.isNotEmpty() || mutableState.value.programs.isNotEmpty()) &&
                (lastLoadTime?.let { startElapsed - it < 60_000L } == true)

            if (shouldSkip) {
                mutableState.update { it.copy(isLoading = false, error = null) }
                return@launch
            }

            // Clears all rows before fetching, so the grid shows empty rather than stale data
            // while loading.
            mutableState.update {
                it.copy(
                    isLoading = true,
                    error = null,
                    channels = emptyList(),
                    programs = emptyMap(),
                    layouts = emptyMap(),
                    metadata = emptyMap(),
                    timeSlots = emptyList(),
                )
            }

            try {
                // The window is read after the clear, so any setTodayWindow update made before
                // this point is used.
                val currentState = mutableState.value
                val timeSlots = buildTimeSlots(currentState.slotOffset, currentState.windowStart)
                val data = repository.loadPrograms(currentState.windowStart, currentState.windowEnd)
                val filledGaps = fillGaps(data.programs, currentState.windowStart, currentState.windowEnd)

                // Recorded only on success, so a failed load never causes the next call to be
                // skipped.
                lastLoadTime = startElapsed
                mutableState.update {
                    it.copy(
                        isLoading = false,
                        channels = data.channels,
                        programs = data.programs,
                        layouts = filledGaps,
                        metadata = data.metadata,
                        timeSlots = timeSlots,
                    )
                }
            } catch (e: Throwable) {
                // Cancellation is rethrown so that a replaced job ends quietly instead of writing
                // an error into the state.
                if (e is CancellationException) {
                    throw e
                }
                mutableState.update {
                    it.copy(
                        isLoading = false,
                        error = e.message ?: "Failed to load EPG data",
                    )
                }
            }
        }
    }

    /**
     * Builds one layout list per channel, kept in input order, that covers the window with no
     * holes. Programs are sorted by start, and any gap before, between or after them becomes a
     * placeholder program.
     */
    private fun fillGaps(
        data: Map<String, List<EpgProgram>>,
        windowStart: Long,
        windowEnd: Long,
    ): LinkedHashMap<String, List<EpgProgramLayout>> {
        // Clips the program to the window and gives its start and length as fractions of the
        // window, clamped to [0, 1]. For example, in a 48 h window a program from hour 12 to hour
        // 18 gets offset 0.25 and width 0.125.
        fun layoutProgram(program: EpgProgram, start: Long, windowDuration: Float): EpgProgramLayout {
            val effectiveStart = maxOf(program.startTime, start)
            val effectiveEnd = minOf(program.endTime, start + windowDuration.toLong())

            return EpgProgramLayout(
                program = program,
                offsetRatio = ((effectiveStart - start).toFloat() / windowDuration).coerceIn(0f, 1f),
                widthRatio = ((effectiveEnd - effectiveStart).toFloat() / windowDuration).coerceIn(0f, 1f),
            )
        }

        val finalResult = LinkedHashMap<String, List<EpgProgramLayout>>(data.size)
        val windowDuration = (windowEnd - windowStart).toFloat()

        for ((channelId, programs) in data) {
            val sortedPrograms = programs.sortedBy { it.startTime }
            val channelPrograms = mutableListOf<EpgProgramLayout>()
            // prevEnd is the furthest point covered so far, starting at the window start.
            var prevEnd = windowStart

            for (program in sortedPrograms) {
                // Programs that end at or before the window start are skipped entirely.
                if (program.endTime <= windowStart) {
                    continue
                }

                val startTime = maxOf(program.startTime, windowStart)
                // A gap between the covered point and this program's clipped start gets a
                // placeholder, e.g. coverage to 14:00 and a program at 15:00 give a 14:00–15:00
                // placeholder; overlapping programs get none.
                if (startTime > prevEnd) {
                    val placeholder = EpgProgram(
                        id = "gap_${channelId}_$prevEnd",
                        channelId = channelId,
                        title = "No Data",
                        comment = null,
                        startTime = prevEnd,
                        endTime = startTime,
                        isPlaceholder = true,
                    )
                    channelPrograms.add(layoutProgram(placeholder, windowStart, windowDuration))
                }

                channelPrograms.add(layoutProgram(program, windowStart, windowDuration))
                // Taking the maximum keeps a short program nested inside a longer one from moving
                // coverage backward, and the end is clipped to windowEnd.
                prevEnd = maxOf(prevEnd, minOf(program.endTime, windowEnd))
            }

            // The trailing placeholder runs to windowEnd, so a channel with no in-window programs
            // becomes a single placeholder spanning the whole window.
            if (prevEnd < windowEnd) {
                val placeholder = EpgProgram(
                    id = "gap_${channelId}_$prevEnd",
                    channelId = channelId,
                    title = "No Data",
                    comment = null,
                    startTime = prevEnd,
                    endTime = windowEnd,
                    isPlaceholder = true,
                )
                channelPrograms.add(layoutProgram(placeholder, windowStart, windowDuration))
            }

            finalResult[channelId] = channelPrograms
        }

        return finalResult
    }
}
