/*
 * Robolectric tests that start MainActivity on a 960×540 television screen and build all fourteen
 * view-model bindings from the application's component. The first test keeps its
 * ActivityController in controller so that tearDown can take the activity down. tearDown then
 * drains the main looper and stops Koin last. The second test builds each binding with
 * BindingProvider over one ComponentModule. It checks each view model's class, that they share the
 * graph's singletons, and that an index past the last binding fails.
 */
package app

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelStore
import app.account.ui.LibraryViewModel
import app.account.ui.Venue
import app.debug.DebugSettingsViewModel
import app.deeplink.DeepLinkViewModel
import app.discover.DiscoverViewModel
import app.player.HomeViewModel
import app.player.PlayerViewModel
import app.player2.ComposeCollections
import app.player2.PlaybackViewModel
import app.profile.ProfileViewModel
import app.provider.BindingProvider
import app.provider.ComponentModule
import app.provider.MainApplication
import app.sections.SectionsViewModel
import app.session.SessionViewModel
import app.watch.controls.WatchControlsViewModel
import epg.EpgViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-television-mdpi")
class AppStartTest {
    /**
     * Stays null in the binding test, which starts no activity, so the ?. chain in tearDown skips
     * the lifecycle calls.
     */
    private var controller: ActivityController<MainActivity>? = null

    // The activity goes and the main looper drains, so that no dispatch of this test is left queued for the next
    @After fun tearDown() {
        // Follows the lifecycle order, because a resumed activity cannot be destroyed directly.
        controller?.pause()?.stop()?.destroy()
        // idleFor moves the paused clock forward five seconds, so messages posted with delays up
        // to that also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        stopKoin()
    }

    @Test fun startsMainActivityOnTheShellRoute() {
        // setup() takes the activity through create, start, resume and visible before get()
        // returns it.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { controller = it }.get()
        // Runs whatever startup posted to the main looper before the route is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.application is MainApplication)
        assertTrue("Koin started by the application", GlobalContext.getOrNull() != null)
        assertEquals("shell", activity.navController.currentDestination?.route)
        // The current destination equals the graph's start route, so startup has not navigated
        // away from it.
        assertEquals("shell", activity.navController.graph.startDestinationRoute)
    }

    @Test fun eachOfThe14BindingsBuildsItsViewModelFromAppComponent() {
        val c = (RuntimeEnvironment.getApplication() as MainApplication).component
        // Seeds programId "p1", which binding 13 reads back as PlaybackViewModel.programId.
        val module = ComponentModule(c, SavedStateHandle(mapOf("programId" to "p1")))
        // Indices 0 to 13 give fourteen bindings, listed in the same order as the expected classes
        // below.
        val built = (0..13).map { BindingProvider(c, module, it).get() as androidx.lifecycle.ViewModel }
        val store = ViewModelStore().apply { built.forEachIndexed { i, viewModel -> put("$i", viewModel) } }
        assertEquals(
            listOf(
                PlayerViewModel::class, HomeViewModel::class, ComposeCollections::class, DebugSettingsViewModel::class,
                DeepLinkViewModel::class, WatchControlsViewModel::class, SessionViewModel::class, EpgViewModel::class,
                SectionsViewModel::class, Venue::class, ProfileViewModel::class, DiscoverViewModel::class,
                LibraryViewModel::class, PlaybackViewModel::class,
            ),
            built.map { it::class },
        )
        // The singletons are the graph's own: one background controller, one item cache, one chart repository
        assertSame(c.playbackController.get(), (built[0] as PlayerViewModel).controller)
        assertSame(c.itemCache.get(), (built[2] as ComposeCollections).itemCache)
        // One object serves as both WatchControlsViewModel's chartRepository and
        // SectionsViewModel's notificationManager.
        assertSame((built[5] as WatchControlsViewModel).chartRepository, (built[8] as SectionsViewModel).notificationManager)
        assertEquals("p1", (built[13] as PlaybackViewModel).programId)
        // The debug settings screen's view model holds the repository's settings, shared in its scope
        val debug = built[3] as DebugSettingsViewModel
        // Expected values: 16 segments, a 60-second refresh, logging on, and the "production"
        // environment.
        assertEquals(listOf(16, 60, true, "production"), listOf(debug.segmentCount.value, debug.refreshIntervalSeconds.value, debug.loggingEnabled.value, debug.environment.value))
        // Index 14 is one past the last binding; get() must throw an AssertionError, which
        // runCatching captures instead of failing the test.
        assertTrue(runCatching { BindingProvider(c, module, 14).get() }.exceptionOrNull() is AssertionError)
        // Clearing the store calls onCleared on every built view model.
        store.clear()
    }
}
