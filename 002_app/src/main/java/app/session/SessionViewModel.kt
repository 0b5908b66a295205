package app.session

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.StateFlow

/** The session view model (binding 6): the IxleLor overlay's state (AppComponent.sessionController). */
class SessionViewModel(val sessionController: StateFlow<Any>) : ViewModel()
