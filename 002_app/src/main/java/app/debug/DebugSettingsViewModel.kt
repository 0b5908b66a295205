package app.debug

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.StateFlow

/** The debug settings screen's view model (binding 3): the repository's settings, shared in its scope. */
class DebugSettingsViewModel : ViewModel() {
    lateinit var segmentCount: StateFlow<Int>
    lateinit var refreshIntervalSeconds: StateFlow<Int>
    lateinit var loggingEnabled: StateFlow<Boolean>
    lateinit var environment: StateFlow<String>
}
