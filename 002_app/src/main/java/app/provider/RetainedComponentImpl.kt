/*
 * Holds the singleton graph and a saved-state holder for one retained scope. It exposes itself as
 * retainedComponent, and it exposes a single lifecycle object through a provider that always
 * returns that same instance.
 */
package app.provider

import Ma.h
import app.hilt.ActivityEntryPoint
import app.hilt.RetainedLifecycleEntryPoint
import dagger.hilt.internal.GeneratedComponent
import state.SavedStateHolder

/**
 * The activity-retained component: lives in the activity's ComponentViewModel across configuration changes, beside
 * the singleton component it was made from.
 */
class RetainedComponentImpl(
    @JvmField val singletonComponent: AppComponent,
    @JvmField val savedStateHolder: SavedStateHolder,
) : GeneratedComponent, ActivityEntryPoint, RetainedLifecycleEntryPoint {
    @JvmField val retainedComponent: RetainedComponentImpl = this

    private val lifecycle = h()
    @JvmField val lifecycleProvider: Qa.c_2<h> = Qa.c_2 { lifecycle }
}
