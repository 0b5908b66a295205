package app.provider

import android.app.Application
import app.hilt.SingletonComponentProvider
import dagger.hilt.internal.GeneratedComponentManager
import kotlin.jvm.internal.Ref
import listener.ListenerConfig
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.dsl.module

/**
 * The app's Application: builds the one object graph ([AppComponent], through app.hilt's component manager),
 * registers the foreground tracker and starts Koin, which hands the screens their view models (`koinViewModel()`).
 */
class MainApplication : Application(), GeneratedComponentManager<Any> {
    val componentManager = SingletonComponentProvider(ListenerConfig(this))

    val component: AppComponent get() = componentManager.generatedComponent() as AppComponent

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        super.onCreate()
        registerActivityLifecycleCallbacks(ActivityTracker(Ref.IntRef(), component.viewerCountSocket.get()))
        startKoin {
            androidContext(this@MainApplication)
            modules(module { })
        }
    }
}
