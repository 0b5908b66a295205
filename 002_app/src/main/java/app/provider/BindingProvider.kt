/*
 * Builds one view model or helper for a fixed integer id, chosen when the binding is constructed.
 * Each call to get() goes through the when on that id and returns a newly built object.
 * Dependencies come from two places: fields on the component that are resolved with get(), and
 * repositories built inline around module.component.apiClient on every call. Some cases also take
 * values from the module (epgSource(), savedStateHandle) as well as from the component.
 */
package app.provider

import Mc.M_2
import Mc.P_2
import androidx.lifecycle.a0_2
import androidx.lifecycle.g0_2
import app.account.ui.LibraryViewModel
import app.account.ui.Venue
import app.config.DebugDefaults
import app.loading.FeedSource
import app.debug.DebugSettingsViewModel
import app.deeplink.DeepLinkViewModel
import app.discover.DiscoverViewModel
import epg.EpgViewModel
import app.links.DeepLinkResolver
import app.auth.ClerkAuthRepository
import app.auth.HomeRowsLoader
import app.auth.data.ProfileRepository
import app.position.PositionRepository
import app.repository.EpgRepository
import app.repository.Repo
import app.watch.WatchRepository
import app.loading.DataLoader
import app.player.HomeViewModel
import app.player.PlayerViewModel
import app.player2.ComposeCollections
import app.player2.PlaybackViewModel
import app.profile.ProfileViewModel
import app.sections.SectionsViewModel
import app.session.SessionViewModel
import app.watch.controls.WatchControlsViewModel

/**
 * component supplies most dependencies, while module supplies epgSource(), savedStateHandle and
 * its own component's apiClient, authRepository, cmsFeedRepository and positionStore.
 */
class BindingProvider(
    val component: AppComponent,
    val module: ComponentModule,
    val id: Int,
) : Qa.c_2<Any> {
    /**
     * Any id other than 0 through 13, such as 14 or -1, reaches the else branch and throws an
     * AssertionError that carries the id.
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
        // The DataLoader and its FeedSource are created here for each HomeViewModel, so two calls
        // never pass the same loader instance.
        1 -> HomeViewModel(
            DataLoader(FeedSource(module.component.apiClient.get(), 0), 1),
            component.debugSettingsRepository.get(),
            component.authRepository.get(),
            component.contentRepository.get(),
            component.analyticsTracker.get(),
            component.reactionsRepository.get(),
            component.qrCodeRepository.get(),
            component.playerController.get(),
            component.savedProgramRepository.get(),
        )
        2 -> ComposeCollections(component.itemCache.get())
        3 -> {
            val debugSettingsRepository = component.debugSettingsRepository.get()
            val mixpanelManager = component.mixpanelManager.get()
            // The view model is constructed without arguments, and its four setting fields are
            // assigned below before it is returned, so callers only ever receive it with all four
            // set.
            val viewModel = DebugSettingsViewModel()
            // Shares each debug setting in the view model's scope with its initial value
            viewModel.segmentCount = M_2.k(debugSettingsRepository.segmentCount, a0_2.h(viewModel), P_2.a(2), 16)
            viewModel.refreshIntervalSeconds = M_2.k(debugSettingsRepository.refreshIntervalSeconds, a0_2.h(viewModel), P_2.a(2), 60)
            viewModel.loggingEnabled = M_2.k(debugSettingsRepository.loggingEnabled, a0_2.h(viewModel), P_2.a(2), true)
            viewModel.environment = M_2.k(debugSettingsRepository.environment, a0_2.h(viewModel), P_2.a(2), DebugDefaults.environment)
            viewModel
        }
        4 -> DeepLinkViewModel(
            DeepLinkResolver(
                module.component.cmsFeedRepository.get(),
                FeedSource(module.component.apiClient.get(), 0),
            ),
            component.itemCache.get(),
            component.analyticsTracker.get(),
        )
        // Two separate Repo objects are built, each wrapping the same apiClient.get() result
        // source, and are passed as the first two constructor arguments.
        5 -> WatchControlsViewModel(
            Repo(module.component.apiClient.get()),
            Repo(module.component.apiClient.get()),
            module.epgSource(),
            component.sectionsLoader.get(),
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
        // sectionRepository.get() is called twice, so whether both arguments are the same object
        // depends on what that field returns.
        8 -> SectionsViewModel(
            component.sectionRepository.get(),
            component.sectionRepository.get(),
            component.authRepository.get(),
            component.savedProgramRepository.get(),
            component.sectionsLoader.get(),
            component.viewerCountSocket.get(),
            component.chartRepository.get(),
        )
        9 -> Venue(component.venueRepository.get())
        10 -> ProfileViewModel(
            component.authRepository.get(),
            component.analyticsTracker.get(),
        )
        // Each HomeRowsLoader gets its own g0_2, built from module's apiClient and authRepository
        // rather than from component's fields.
        11 -> DiscoverViewModel(
            HomeRowsLoader(
                g0_2(module.component.apiClient.get(), module.component.authRepository.get()),
            ),
            HomeRowsLoader(
                g0_2(module.component.apiClient.get(), module.component.authRepository.get()),
            ),
            component.authRepository.get(),
            module.epgSource(),
            component.sectionsLoader.get(),
            component.viewerCountSocket.get(),
            component.chartRepository.get(),
        )
        12 -> LibraryViewModel(
            component.authRepository.get(),
            component.contentRepository.get(),
            component.scheduleRepository.get(),
            Repo(module.component.apiClient.get()),
            WatchRepository(module.component.apiClient.get()),
            component.analyticsTracker.get(),
        )
        // Of all the cases, only this one reads module.savedStateHandle. It mixes
        // component.apiClient with module.component.apiClient and creates three Repo and two
        // WatchRepository instances. The authRepository result is cast to ClerkAuthRepository, so
        // if it returns any other type, get() throws ClassCastException before the view model is
        // built.
        13 -> PlaybackViewModel(
            module.savedStateHandle,
            component.itemCache.get(),
            component.apiClient.get(),
            component.authRepository.get() as ClerkAuthRepository,
            Repo(module.component.apiClient.get()),
            Repo(module.component.apiClient.get()),
            Repo(module.component.apiClient.get()),
            WatchRepository(module.component.apiClient.get()),
            component.analyticsTracker.get(),
            WatchRepository(module.component.apiClient.get()),
            EpgRepository(module.component.apiClient.get()),
            ProfileRepository(module.component.apiClient.get()),
            component.viewerCountSocket.get(),
            component.watchProgressTracker.get(),
            PositionRepository(module.component.positionStore.get()),
            component.sessionController.get(),
            component.playbackController.get(),
        )
        else -> throw AssertionError(id)
    }
}
