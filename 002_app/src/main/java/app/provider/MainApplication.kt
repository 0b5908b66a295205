package app.provider

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.hilt.SingletonComponentProvider
import app.loading.DataLoader
import app.loading.FeedSource
import app.milb.MilbViewModel
import app.player.HomeViewModel
import app.player.PlayerViewModel
import app.profile.FavoritesViewModel
import app.profile.LegalDocumentViewModel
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
                viewModel { MilbViewModel() }
                viewModel { FavoritesViewModel(c.venueRepository.get()) }
                viewModel { LegalDocumentViewModel(c.apiClient.get()) }
                viewModel { app.profile.ProfileViewModel(c.authRepository.get(), c.analyticsTracker.get()) }
            })
        }
        // The cast / second-screen receiver: the Cast TV context, then the receiver's init (local prefs,
        // screen controller, remote config, advertising id).
        com.google.android.gms.cast.tv.CastReceiverContext.initInstance(this)
        castReceiver.initCore(this, adapters.AppAdapter(), options.InitOptions())
    }

    /** The receiver's init delegate; its core (cast.extensions.ScreenController) holds the app adapter. */
    val castReceiver = cast.extensions.VizbeeInitDelegate(cast.extensions.SdkState(), monitor.AppStateMonitor.getInstance())
}
