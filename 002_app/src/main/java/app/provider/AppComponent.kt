package app.provider

import D9.o
import app.viewers.ViewerCountSocket
import dagger.hilt.internal.GeneratedComponent

/**
 * The app's one object graph (the singleton component): each field is a provider of one singleton, made on its first
 * get(). Built once by app.hilt.SingletonComponentProvider for MainApplication.
 */
class AppComponent(val applicationContextModule: o) : GeneratedComponent {
    val viewerCountSocket: Qa.c_2<ViewerCountSocket> = singleton { ViewerCountSocket() }

    private fun <T> singleton(create: () -> T): Qa.c_2<T> {
        val instance by lazy(create)
        return Qa.c_2 { instance }
    }
}
