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

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-television-mdpi")
class AppStartTest {
    @After fun tearDown() { stopKoin() }

    @Test fun startsMainActivityOnTheShellRoute() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.application is MainApplication)
        assertTrue("Koin started by the application", GlobalContext.getOrNull() != null)
        assertEquals("shell", activity.navController.currentDestination?.route)
        assertEquals("shell", activity.navController.graph.startDestinationRoute)
    }
}
