package app.provider

import dagger.hilt.internal.GeneratedComponent

/** The component of one activity: the singleton component and the activity's retained component. */
class ActivityComponentImpl(
    @JvmField val singletonComponent: AppComponent,
    @JvmField val retainedComponent: RetainedComponentImpl,
) : GeneratedComponent
