package app.account.ui

import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsTracker
import app.auth.ProgramRepository
import app.data.UserProfileRepository
import app.domain.AuthRepository
import app.repository.Repo
import app.watch.WatchRepository

/** The viewer's library (binding 12): the profile, the programs and the watch history. */
class LibraryViewModel(
    val authRepository: AuthRepository,
    val userProfileRepository: UserProfileRepository,
    val scheduleRepository: ProgramRepository,
    val programRepository: Repo,
    val historyRepository: WatchRepository,
    val analyticsTracker: AnalyticsTracker,
) : ViewModel()
