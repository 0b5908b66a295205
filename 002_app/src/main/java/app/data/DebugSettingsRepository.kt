package app.data

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Debug settings: [settings] is the segment count the shell reads (16 until set). */
class DebugSettingsRepository {
    val segmentCount = MutableStateFlow(16)
    val settings: StateFlow<Int> get() = segmentCount
}
