/*
 * Holds every app-wide singleton as a lazily created provider. Factories call each other's get(),
 * so each dependency is built on demand in the order it is first needed. All of them share one
 * Retrofit ApiService and one main-thread coroutine scope. A few properties are getters that
 * return another field's provider, so both names yield the same instance.
 */
package app.provider

import D9.o
import app.analytics.AnalyticsTracker
import app.api.ApiService
import app.auth.ClerkAuthRepository
import app.auth.CmsFeedRepository
import app.auth.ProgramRepository
import app.auth.QrCodeRepository
import app.auth.SavedProgramRepository
import app.chart.NotificationManager
import app.controller.PlayerController
import app.data.DebugSettingsRepository
import app.data.PointsRepository
import app.data.RewardsRepository
import app.data.SectionsLoader
import app.data.SectionsRepository
import app.data.SessionProfileRepository
import app.data.UserProfileRepository
import app.domain.AuthRepository
import app.playback.WatchProgressTracker
import app.player2.DataStore
import app.player2.ItemCache
import app.player2.MetricsManager
import app.player2.PlaybackController
import app.viewers.ViewerCountSocket
import dagger.hilt.internal.GeneratedComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The app's one object graph (the singleton component): each field is a provider of one singleton, made on its first
 * get(). Built once by app.hilt.SingletonComponentProvider for MainApplication; the view-model bindings read it.
 * The catalogue API's base URL is the system property `app.api.url` (default the app's placeholder host).
 */
class AppComponent(val applicationContextModule: o) : GeneratedComponent {
    /**
     * SupervisorJob keeps one failing child from cancelling the others. Dispatchers.Main.immediate
     * runs work at once when the caller is already on the main thread. Nothing here cancels the
     * scope, so it lives as long as the component.
     */
    val appScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * The system property wins when it is set. Retrofit rejects a base URL that does not end in a
     * slash, and Gson maps JSON bodies onto the ApiService types.
     */
    val apiClient: Qa.c_2<ApiService> = singleton {
        Retrofit.Builder()
            .baseUrl(System.getProperty("app.api.url") ?: "https://api.streaming.example/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }
    /**
     * Its first get() also creates the API client, if that has not happened yet.
     */
    val authRepository: Qa.c_2<AuthRepository> = singleton { ClerkAuthRepository(apiClient.get()) }
    val analyticsTracker: Qa.c_2<AnalyticsTracker> = singleton { AnalyticsTracker() }
    val debugSettingsRepository: Qa.c_2<DebugSettingsRepository> = singleton { DebugSettingsRepository() }
    /**
     * contentRepository provides a SessionProfileRepository typed as UserProfileRepository.
     */
    val contentRepository: Qa.c_2<UserProfileRepository> = singleton { SessionProfileRepository(apiClient.get()) }
    /**
     * reactionsRepository provides a PointsRepository typed as RewardsRepository.
     */
    val reactionsRepository: Qa.c_2<RewardsRepository> = singleton { PointsRepository(apiClient.get()) }
    val qrCodeRepository: Qa.c_2<QrCodeRepository> = singleton { QrCodeRepository(apiClient.get()) }
    val savedProgramRepository: Qa.c_2<SavedProgramRepository> = singleton { SavedProgramRepository(apiClient.get()) }
    val scheduleRepository: Qa.c_2<ProgramRepository> = singleton { ProgramRepository(apiClient.get()) }
    val playerController: Qa.c_2<PlayerController> = singleton { PlayerController() }

    /** The one background player, behind the shell and the player screen. */
    val backgroundPlayer: Qa.c_2<MetricsManager> = singleton { MetricsManager(applicationContextModule.provideContext()) }
    /**
     * One DataStore, which the playback controller receives below.
     */
    val positionStore: Qa.c_2<DataStore> = singleton { DataStore() }
    /**
     * Gets the same position store, auth repository and background player that every other user
     * gets, plus appScope.
     */
    val playbackController: Qa.c_2<PlaybackController> = singleton {
        PlaybackController(positionStore.get(), authRepository.get(), backgroundPlayer.get(), appScope)
    }
    val watchProgressTracker: Qa.c_2<WatchProgressTracker> = singleton { WatchProgressTracker() }
    val viewerCountSocket: Qa.c_2<ViewerCountSocket> = singleton { ViewerCountSocket() }

    // Home data: the feeds behind the Home hub's sections and the rail hub's rails, the sections' notifications
    val cmsFeedRepository: Qa.c_2<CmsFeedRepository> = singleton { CmsFeedRepository(apiClient.get(), authRepository.get()) }
    /**
     * Depends on cmsFeedRepository, so reading sections first also builds the feed repository and,
     * through it, the auth repository.
     */
    val sectionRepository: Qa.c_2<SectionsRepository> = singleton { SectionsRepository(apiClient.get(), cmsFeedRepository.get()) }
    val sectionsLoader: Qa.c_2<SectionsLoader> = singleton { SectionsLoader() }
    val notificationManager: Qa.c_2<NotificationManager> = singleton {
        NotificationManager(applicationContextModule.provideContext())
    }
    // The player route: the items the shell hands to it, by id
    val itemCache: Qa.c_2<ItemCache> = singleton { ItemCache() }
    // The account panel: the viewer's favourites
    val venueRepository: Qa.c_2<app.account.AccountRepository> = singleton { app.account.AccountRepository(apiClient.get()) }
    // The IxleLor overlay's controller (binding 13's sessionController); the overlay's account, project, static program
    // and environment are settings: the system properties ixlelor.account, ixlelor.project, ixlelor.staticProgramId, ixlelor.env
    val sessionController: Qa.c_2<ixlelor.IxleLorController> = singleton {
        // Each setting reads its system property and falls back to a built-in default when unset.
        ixlelor.IxleLorController(
            settings.EaseLiveConfig(
                System.getProperty("ixlelor.account", "stand-in-account"),
                System.getProperty("ixlelor.project", "tv-app"),
                System.getProperty("ixlelor.staticProgramId", "static"),
                System.getProperty("ixlelor.env", "prod"),
            ),
            appScope,
        )
    }

    // The names the view-model bindings (BindingProvider) read: the chart repository is the sections' notification
    // manager, the event logger and Mixpanel manager the analytics tracker, the session controller the IxleLor
    // overlay's controller (above)
    val chartRepository: Qa.c_2<NotificationManager> get() = notificationManager
    /**
     * Getters, not new singletons: eventLogger and mixpanelManager return the analyticsTracker
     * provider itself, so all three names give one tracker.
     */
    val eventLogger: Qa.c_2<AnalyticsTracker> get() = analyticsTracker
    val mixpanelManager: Qa.c_2<AnalyticsTracker> get() = analyticsTracker

    /**
     * Each call makes its own lazy delegate, which the returned lambda reads, so create runs once,
     * on the first read. lazy's default synchronized mode keeps concurrent first reads from
     * creating two instances. If create throws, the next read tries again.
     */
    private fun <T> singleton(create: () -> T): Qa.c_2<T> {
        val instance by lazy(create)
        return Qa.c_2 { instance }
    }
}
