package app.destination

import androidx.lifecycle.ViewModel

/** The view model of the destination route's body (FocusHandler's default kind); the body reads none of its members. */
class DestinationViewModel : ViewModel()
