package app.provider

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.g0_2
import app.auth.HomeRowsLoader
import app.hilt.SingletonComponentProvider
import app.loading.DataLoader
import app.loading.FeedSource
import app.milb.MilbViewModel
import app.player.HomeViewModel
import app.player.PlayerViewModel
import app.auth.ClerkAuthRepository
import app.auth.data.ProfileRepository
import app.player2.PlaybackViewModel
import app.position.PositionRepository
import app.repository.EpgRepository
import app.repository.Repo
import app.watch.WatchRepository
import kotlinx.coroutines.flow.MutableStateFlow
import app.profile.FavoritesViewModel
import app.profile.LegalDocumentViewModel
import app.sections.SectionsViewModel
import dagger.hilt.internal.GeneratedComponentManager
import epg.EpgViewModel
import kotlin.jvm.internal.Ref
import listener.ListenerConfig
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/**
 * The app's Application: builds the one object graph ([AppComponent], through app.hilt's component manager),
 * registers the foreground tracker and starts Koin, whose module hands the screens their view models
 * (`koinViewModel()`), each built from that graph.
 */
class MainApplication : Application(), GeneratedComponentManager<Any> {
    val componentManager = SingletonComponentProvider(ListenerConfig(this))

    val component: AppComponent get() = componentManager.generatedComponent() as AppComponent

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        super.onCreate()
        val c = component
        registerActivityLifecycleCallbacks(ActivityTracker(Ref.IntRef(), c.viewerCountSocket.get()))
        startKoin {
            androidContext(this@MainApplication)
            modules(module {
                viewModel { PlayerViewModel(c.playbackController.get(), c.watchProgressTracker.get()) }
                viewModel {
                    HomeViewModel(
                        DataLoader(FeedSource(c.apiClient.get(), 0), 1),
                        c.debugSettingsRepository.get(),
                        c.authRepository.get(),
                        c.contentRepository.get(),
                        c.analyticsTracker.get(),
                        c.reactionsRepository.get(),
                        c.qrCodeRepository.get(),
                        c.playerController.get(),
                    )
                }
                viewModel {
                    EpgViewModel(
                        c.scheduleRepository.get(),
                        c.analyticsTracker.get(),
                        ComponentModule(c, SavedStateHandle()).epgSource(),
                        c.authRepository.get(),
                    )
                }
                viewModel {
                    MilbViewModel(HomeRowsLoader(g0_2(c.apiClient.get(), c.authRepository.get())), c.cmsFeedRepository.get())
                }
                viewModel {
                    SectionsViewModel(
                        c.sectionRepository.get(),
                        c.sectionRepository.get(),
                        c.authRepository.get(),
                        c.savedProgramRepository.get(),
                        c.sectionsLoader.get(),
                        c.viewerCountSocket.get(),
                        c.notificationManager.get(),
                    )
                }
                viewModel { FavoritesViewModel(c.venueRepository.get()) }
                viewModel { LegalDocumentViewModel(c.apiClient.get()) }
                viewModel { app.profile.ProfileViewModel(c.authRepository.get(), c.analyticsTracker.get()) }
                // The player route's view model (as binding 13 builds it), with the IxleLor overlay's controller
                viewModel {
                    val api = c.apiClient.get()
                    PlaybackViewModel(
                        get(), c.itemCache.get(), api, c.authRepository.get() as ClerkAuthRepository,
                        Repo(api), Repo(api), Repo(api), WatchRepository(api), c.analyticsTracker.get(),
                        WatchRepository(api), EpgRepository(api), ProfileRepository(api), c.viewerCountSocket.get(),
                        c.watchProgressTracker.get(), PositionRepository(c.positionStore.get()), c.sessionController.get(),
                    )
                }
            })
        }
        // The cast / second-screen receiver: the Cast TV context, then the receiver's init (local prefs,
        // screen controller, remote config, advertising id).
        com.google.android.gms.cast.tv.CastReceiverContext.initInstance(this)
        castReceiver.initCore(this, castAdapter, options.InitOptions())
    }

    /** The receiver's init delegate; its core (cast.extensions.ScreenController) holds the app adapter. */
    val castReceiver = cast.extensions.VizbeeInitDelegate(cast.extensions.SdkState(), monitor.AppStateMonitor.getInstance())

    /** The app as the receiver drives it: starts senders' videos, plays, pauses and stops them on the one player. */
    val castAdapter by lazy { app.playback.CastAppAdapter(castReceiver, component) }
}
