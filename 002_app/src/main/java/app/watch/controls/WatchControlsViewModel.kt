package app.watch.controls

import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsTracker
import app.chart.NotificationManager
import app.data.SectionsLoader
import app.repository.Repo
import holder.ValueHolder

/** The watch controls' view model (binding 5): the program reads, the saved programs, the sections' loader. */
class WatchControlsViewModel(
    val contentRepository: Repo,
    val programRepository: Repo,
    val savedPrograms: ValueHolder,
    val loader: SectionsLoader,
    val analyticsTracker: AnalyticsTracker,
    val chartRepository: NotificationManager,
) : ViewModel()
