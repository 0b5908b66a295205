package app.provider

import Mc.M_2
import Mc.P_2
import androidx.lifecycle.a0_2
import androidx.lifecycle.g0_2
import app.account.ui.LibraryViewModel
import app.account.ui.Venue
import app.config.DebugDefaults
import app.core.InputConnectionHolder
import app.data.FeedSource
import app.debug.DebugSettingsViewModel
import app.deeplink.DeepLinkViewModel
import app.discover.DiscoverViewModel
import epg.EpgViewModel
import app.links.DeepLinkResolver
import app.loading.DataLoader
import app.player.HomeViewModel
import app.player.PlayerViewModel
import app.player2.ComposeCollections
import app.player2.PlaybackViewModel
import app.profile.ProfileViewModel
import app.schedule.EpgSource
import app.sections.SectionsViewModel
import app.session.SessionViewModel
import app.usecase.ListingUseCase
import app.usecase.ProgramUseCase
import app.usecase.ReminderUseCase
import app.usecase.SectionUseCase
import app.watch.controls.WatchControlsViewModel

/**
 * Builds one binding per id on every get() call, so each call yields a fresh object of the type
 * mapped to that id; repeated ids never share instances.
 */
class BindingProvider(
    val component: AppComponent,
    val module: ComponentModule,
    val id: Int,
) : Qa.c_2<Any> {
    /**
     * Ids run from 0 to 13; any other id throws AssertionError, so adding a binding means adding a
     * branch here and keeping the id that callers use.
     */
    override fun get(): Any = when (id) {
        0 -> PlayerViewModel(
            component.playbackController.get(),
            component.watchProgressTracker.get(),
            component.chartRepository.get(),
            component.authRepository.get(),
            component.debugSettingsRepository.get(),
            component.sessionController.get(),
            component.eventLogger.get(),
        )
        1 -> HomeViewModel(
            DataLoader(FeedSource(module.component.apiClient.get(), 0), 1),
            component.debugSettingsRepository.get(),
            component.authRepository.get(),
            component.contentRepository.get(),
            component.analyticsTracker.get(),
            component.reactionsRepository.get(),
            EpgSource(module.component.epgRepository.get()),
            ReminderUseCase(module.component.reminderRepository.get(), 0),
        )
        2 -> ComposeCollections(component.itemCache.get())
        // The view model is created first because each sharing call below needs its scope from
        // a0_2.h(viewModel).
        3 -> {
            val debugSettingsRepository = component.debugSettingsRepository.get()
            val mixpanelManager = component.mixpanelManager.get()
            val viewModel = DebugSettingsViewModel()
            // Shares each debug setting in the view model's scope with its initial value
            M_2.k(debugSettingsRepository.segmentCount, a0_2.h(viewModel), P_2.a(2), 16)
            // The last argument is the initial value seen before the repository emits: 16
            // segments, 60 seconds, logging on, and the default environment.
            M_2.k(debugSettingsRepository.refreshIntervalSeconds, a0_2.h(viewModel), P_2.a(2), 60)
            M_2.k(debugSettingsRepository.loggingEnabled, a0_2.h(viewModel), P_2.a(2), true)
            M_2.k(debugSettingsRepository.environment, a0_2.h(viewModel), P_2.a(2), DebugDefaults.environment)
            viewModel
        }
        4 -> DeepLinkViewModel(
            DeepLinkResolver(
                module.component.feedRepository.get(),
                FeedSource(module.component.apiClient.get(), 0),
            ),
            component.itemCache.get(),
            component.analyticsTracker.get(),
        )
        5 -> WatchControlsViewModel(
            ProgramUseCase(module.component.programRepository.get(), 0),
            ProgramUseCase(module.component.programRepository.get(), 2),
            module.epgSource(),
            ReminderUseCase(module.component.reminderRepository.get(), 1),
            component.analyticsTracker.get(),
            component.chartRepository.get(),
        )
        6 -> SessionViewModel(component.sessionController.get())
        7 -> EpgViewModel(
            component.scheduleRepository.get(),
            component.analyticsTracker.get(),
            module.epgSource(),
            component.authRepository.get(),
        )
        8 -> SectionsViewModel(
            SectionUseCase(module.component.sectionRepository.get(), 0),
            SectionUseCase(module.component.sectionRepository.get(), 1),
            component.authRepository.get(),
            module.epgSource(),
            ReminderUseCase(module.component.reminderRepository.get(), 1),
            component.viewerCountSocket.get(),
            component.chartRepository.get(),
        )
        9 -> Venue(component.venueRepository.get())
        10 -> ProfileViewModel(
            component.authRepository.get(),
            component.analyticsTracker.get(),
        )
        // The two ListingUseCase arguments are built identically, each with its own g0_2 wrapper,
        // so neither shares state with the other.
        11 -> DiscoverViewModel(
            ListingUseCase(
                g0_2(module.component.apiClient.get(), module.component.authRepository.get()),
            ),
            ListingUseCase(
                g0_2(module.component.apiClient.get(), module.component.authRepository.get()),
            ),
            component.authRepository.get(),
            module.epgSource(),
            ReminderUseCase(module.component.reminderRepository.get(), 1),
            component.viewerCountSocket.get(),
            component.chartRepository.get(),
        )
        12 -> LibraryViewModel(
            component.authRepository.get(),
            component.contentRepository.get(),
            component.programRepository.get(),
            ProgramUseCase(module.component.programRepository.get(), 2),
            DataLoader(module.component.programRepository.get()),
            component.analyticsTracker.get(),
        )
        // Takes the saved state from the module, so this binding depends on the module being
        // created for the owner whose state it should restore.
        13 -> PlaybackViewModel(
            module.savedStateHandle,
            component.itemCache.get(),
            component.apiClient.get(),
            component.authRepository.get(),
            ProgramUseCase(module.component.programRepository.get(), 0),
            ProgramUseCase(module.component.programRepository.get(), 1),
            ProgramUseCase(module.component.programRepository.get(), 2),
            DataLoader(module.component.programRepository.get()),
            component.analyticsTracker.get(),
            DataLoader(module.component.epgRepository.get()),
            SectionUseCase(module.component.sectionRepository.get(), 2),
            FeedSource(module.component.apiClient.get(), 1),
            component.viewerCountSocket.get(),
            component.watchProgressTracker.get(),
            InputConnectionHolder(
                module.component.apiClient.get(),
                module.component.authRepository.get(),
            ),
            component.sessionController.get(),
        )
        else -> throw AssertionError(id)
    }
}
