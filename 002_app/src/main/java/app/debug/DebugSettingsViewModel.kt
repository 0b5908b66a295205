package app.debug

import androidx.lifecycle.ViewModel

/** The debug settings screen's view model (binding 3): the repository's settings are shared in its scope. */
class DebugSettingsViewModel : ViewModel()
