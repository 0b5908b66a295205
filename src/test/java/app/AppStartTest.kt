package app

import android.os.Looper
import app.provider.MainApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-television-mdpi")
class AppStartTest {
    private var controller: ActivityController<MainActivity>? = null

    // The activity goes and the main looper drains, so that no dispatch of this test is left queued for the next
    @After fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        stopKoin()
    }

    @Test fun startsMainActivityOnTheShellRoute() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { controller = it }.get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.application is MainApplication)
        assertTrue("Koin started by the application", GlobalContext.getOrNull() != null)
        assertEquals("shell", activity.navController.currentDestination?.route)
        assertEquals("shell", activity.navController.graph.startDestinationRoute)
    }
}
