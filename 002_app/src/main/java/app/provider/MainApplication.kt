/*
 * At startup, builds the component through its manager and registers an activity tracker over the
 * shared viewer-count socket. It then starts Koin with a module whose view-model factories each
 * call BindingProvider with a numeric id and cast the result to the screen's type. Finally it
 * initialises the Cast TV receiver context and the receiver core, handing over the lazily built
 * cast adapter. The component getter casts the manager's result on every access.
 */
package app.provider

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.g0_2
import app.auth.HomeRowsLoader
import app.hilt.SingletonComponentProvider
import app.milb.MilbViewModel
import app.player.HomeViewModel
import app.player.PlayerViewModel
import app.player2.PlaybackViewModel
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
        // Read once into c, so the factories below capture this graph instead of going back
        // through the manager.
        val c = component
        // The tracker gets a fresh mutable int holder and the singleton viewer-count socket.
        registerActivityLifecycleCallbacks(ActivityTracker(Ref.IntRef(), c.viewerCountSocket.get()))
        startKoin {
            androidContext(this@MainApplication)
            modules(module {
                // Each view model that koinViewModel() asks for, handed from its binding over this one graph
                fun binding(id: Int, state: SavedStateHandle = SavedStateHandle()) = BindingProvider(c, ComponentModule(c, state), id).get()
                viewModel { binding(0) as PlayerViewModel }
                viewModel { binding(1) as HomeViewModel }
                viewModel { binding(7) as EpgViewModel }
                viewModel { binding(8) as SectionsViewModel }
                viewModel { binding(9) as FavoritesViewModel }
                viewModel { binding(10) as app.profile.ProfileViewModel }
                // Only the playback view model receives Koin's SavedStateHandle through get().
                // Each id must match a binding that builds the cast type, or creation throws a
                // ClassCastException.
                viewModel { binding(13, get()) as PlaybackViewModel }
                // The rail hub's and the legal documents' view models have no binding: built from the graph here
                viewModel {
                    MilbViewModel(HomeRowsLoader(g0_2(c.apiClient.get(), c.authRepository.get())), c.cmsFeedRepository.get())
                }
                viewModel { LegalDocumentViewModel(c.apiClient.get()) }
            })
        }
        // The cast / second-screen receiver: the Cast TV context, then the receiver's init (local prefs,
        // screen controller, remote config, advertising id).
        com.google.android.gms.cast.tv.CastReceiverContext.initInstance(this)
        // This first read of castAdapter builds the adapter over castReceiver and the component.
        // It runs after the Cast TV context has been initialised.
        castReceiver.initCore(this, castAdapter, options.InitOptions())
    }

    /** The receiver's init delegate; its core (cast.extensions.ScreenController) holds the app adapter. */
    val castReceiver = cast.extensions.VizbeeInitDelegate(cast.extensions.SdkState(), monitor.AppStateMonitor.getInstance())

    /** The app as the receiver drives it: starts senders' videos, plays, pauses and stops them on the one player. */
    val castAdapter by lazy { app.playback.CastAppAdapter(castReceiver, component) }
}
