package app.session

import androidx.lifecycle.ViewModel

/** The session view model (binding 6): the IxleLor overlay's controller (AppComponent.sessionController). */
class SessionViewModel(val sessionController: ixlelor.IxleLorController) : ViewModel()
