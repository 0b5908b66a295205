package app.data

import app.config.DebugDefaults
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Debug settings: [settings] is the segment count the shell reads (16 until set); the debug screen's settings beside it. */
class DebugSettingsRepository {
    val segmentCount = MutableStateFlow(16)
    val settings: StateFlow<Int> get() = segmentCount
    val refreshIntervalSeconds = MutableStateFlow(60)
    val loggingEnabled = MutableStateFlow(true)
    val environment = MutableStateFlow(DebugDefaults.environment)
}
