package app.provider

import android.app.Application
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.dsl.module

/**
 * The app's Application: starts Koin, which hands the screens their view models (`koinViewModel()`).
 */
class MainApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@MainApplication)
            modules(module { })
        }
        // The cast / second-screen receiver: the Cast TV context, then the receiver's init (local prefs,
        // screen controller, remote config, advertising id).
        com.google.android.gms.cast.tv.CastReceiverContext.initInstance(this)
        castReceiver.initCore(this, adapters.AppAdapter(), options.InitOptions())
    }

    /** The receiver's init delegate; its core (cast.extensions.ScreenController) holds the app adapter. */
    val castReceiver = cast.extensions.VizbeeInitDelegate(cast.extensions.SdkState(), monitor.AppStateMonitor.getInstance())
}
