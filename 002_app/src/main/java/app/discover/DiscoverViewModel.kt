package app.discover

import androidx.lifecycle.ViewModel
import app.auth.HomeRowsLoader
import app.chart.NotificationManager
import app.data.SectionsLoader
import app.domain.AuthRepository
import app.viewers.ViewerCountSocket
import holder.ValueHolder

/** The discover hub's view model (binding 11): its rows' loaders and what the sections' view model also takes. */
class DiscoverViewModel(
    val listingLoader: HomeRowsLoader,
    val itemsLoader: HomeRowsLoader,
    val authRepository: AuthRepository,
    val savedPrograms: ValueHolder,
    val loader: SectionsLoader,
    val viewerCountWs: ViewerCountSocket,
    val chartRepository: NotificationManager,
) : ViewModel()
