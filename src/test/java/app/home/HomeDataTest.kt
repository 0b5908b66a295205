/*
 * Starts the whole app under Robolectric on a TV-sized screen, with its API base URL pointed at a
 * local catalogue server through a system property, and checks the Home hub and the rail hub by
 * what is rendered and what is requested. Tests read the Compose semantics tree through Screen,
 * trigger focus or clicks on nodes, and wait on the main looper until text, state or requests
 * appear. View models are taken from the store of the shell back stack entry, so tests can also
 * check state the screen does not show. tearDown undoes the setup in a fixed order: activity,
 * looper drain, Koin, server, property, session.
 */
package app.home

import app.analytics.events.PlayerOpenedEvent
import app.provider.MainApplication
import android.os.Looper
import app.MainActivity
import app.Screen
import app.milb.MilbViewModel
import app.sections.SectionsViewModel
import catalogserver.CatalogServer
import com.clerk.api.Clerk
import com.clerk.api.session.Session
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.nio.file.Paths
import java.time.Duration

/** The Home hub's sections and the rail hub's rails, from the app's start against the stand-in catalogue server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-television-mdpi")
class HomeDataTest {
    private lateinit var server: CatalogServer
    /**
     * Stays null in a test that never starts the app, so tearDown can skip the activity steps
     * there.
     */
    private var controller: ActivityController<MainActivity>? = null

    @Before fun serve() {
        server = CatalogServer(Paths.get("stubs/data/catalogue.json"))
        // Set before any test starts the app, so the app built in the test sees this server's URL.
        System.setProperty("app.api.url", server.baseUrl())
    }

    @After fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        // Idling five seconds lets work posted while the activity is torn down run before Koin,
        // the server and the property go away.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        stopKoin()
        server.stop()
        System.clearProperty("app.api.url")
        Clerk.setSession(null)
    }

    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().also { controller = it }.get()

    /**
     * Walks every view model in the shell entry's store and returns the first that is a T; reified
     * T lets the as? check use the real class, and firstNotNullOf throws if none matches.
     */
    private inline fun <reified T> viewModel(activity: MainActivity): T {
        val store = activity.navController.getBackStackEntry("shell").viewModelStore
        return store.keys().firstNotNullOf { store[it] as? T }
    }

    /**
     * Screen.awaitOnMain returns false when it gives up, and the message is what a failure then
     * shows.
     */
    private fun awaitOnMain(done: () -> Boolean) = assertTrue("waited 10 s", Screen.awaitOnMain(done))

    /**
     * A prefix match counts a path whatever query string follows it.
     */
    private fun requests(path: String) = server.requests.count { it.startsWith("GET $path") }

    @Test fun homeShowsTheFirstPageAndFocusNearARowsEndFetchesTheNext() {
        val activity = start()
        // Waiting for this title means the first page of the upcoming row has been drawn.
        awaitOnMain { "Late Game" in Screen.texts(activity) }
        val texts = Screen.texts(activity)
        assertTrue(texts.containsAll(listOf("Coming up", "Sounds at Stripers", "Rehab Watch", "Watch now", "Bulls at Tides")))
        assertFalse("second page not asked for yet", "Day Game" in texts)
        // The node is found by its text list and focused through its semantics action; per the
        // test name, that item sits near the row's end, which starts the next page.
        val node = Screen.nodes(activity).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Rehab Watch" } }
        node.config[SemanticsActions.RequestFocus].action!!.invoke()
        awaitOnMain { "Weekend Recap" in Screen.texts(activity) }
        assertTrue(server.requests.any { it.startsWith("GET /api/v3/public/catalog/upcoming?") && "start=3" in it })
        // With the last page in, both flags false means paging for home_upcoming has settled: no
        // more to load and no load running.
        val info = viewModel<SectionsViewModel>(activity).sectionsState.value.sections.first { it.id == "home_upcoming" }.info!!
        assertFalse(info.hasMore || info.loading)
    }

    @Test fun signedInARowsNextPageIsAskedForOnTheSignedInPath() {
        Clerk.setSession(Session("viewer-1"))
        val activity = start()
        awaitOnMain { "Rehab Watch" in Screen.texts(activity) }
        val node = Screen.nodes(activity).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Rehab Watch" } }
        node.config[SemanticsActions.RequestFocus].action!!.invoke()
        // The wait is on the request line itself, since the check is about which path the next
        // page used.
        awaitOnMain { server.requests.any { it.startsWith("GET /api/v3/catalog/upcoming?") && "start=3" in it } }
        // No public upcoming request at all means neither the first page nor the next one went out
        // on the public path.
        assertFalse(server.requests.any { it.startsWith("GET /api/v3/public/catalog/upcoming?") })
    }

    @Test fun aRefreshWithin60sOfTheLastFetchIsSkippedAndSectionNotificationsToggle() {
        val activity = start()
        val sections = viewModel<SectionsViewModel>(activity)
        awaitOnMain { sections.sectionsState.value.sections.isNotEmpty() }
        // This refresh falls well within 60 s of the first fetch, so the home sections count must
        // stay at one.
        sections.refresh(false)
        // A null refreshJob makes the comparison false, so this keeps waiting until a job exists
        // and has ended.
        awaitOnMain { sections.refreshJob?.isActive == false }
        assertEquals(1, requests("/api/v3/public/catalog/sections/home"))
        // Idling the paused main looper advances Robolectric's clock by 61 s, past the window, so
        // the next refresh fetches again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        sections.refresh(false)
        awaitOnMain { requests("/api/v3/public/catalog/sections/home") == 2 }
        // Each toggle is awaited on the manager's enabled flag, so the second one is seen to turn
        // it back off.
        sections.toggleNotifications("home_upcoming")
        awaitOnMain { sections.notificationManager.enabled.value }
        sections.toggleNotifications("home_upcoming")
        awaitOnMain { !sections.notificationManager.enabled.value }
    }

    @Test fun theRailHubShowsRailsInCmsOrderWithTheEmptyOneDropped() {
        val activity = start()
        val milb = viewModel<MilbViewModel>(activity)
        awaitOnMain { milb.uiState.value.isReady }
        // The rail list is checked before anything is clicked, straight from the view model's
        // state.
        assertEquals(listOf("Channels", "Watch now", "Top prospects", "Coming up"), milb.uiState.value.games.map { it.title })
        // Exactly one request for the archive rail shows it was loaded and then dropped because it
        // came back empty.
        assertEquals("the empty rail was loaded", 1, requests("/api/v3/public/catalog/upcoming?zone=archive"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        Screen.click(activity.window.decorView, "MiLB")
        awaitOnMain { "Top prospects" in Screen.texts(activity) }
        val texts = Screen.texts(activity)
        // Only the US rehab title and the MiLB Live rail show, with Classic Games and Archive
        // absent.
        assertTrue("US viewers get the US rehab", "Rehab Assignment: Ace" in texts)
        assertTrue("MiLB Live" in texts && "Classic Games" !in texts)
        assertFalse("Archive" in texts)
    }

    // A section's item opens through the shell's launch (SectionItemHandler, then launchPlayer), which reports it
    @Test fun aSectionsItemOpensThroughTheShellsLaunch() {
        val activity = start()
        awaitOnMain { "Late Game" in Screen.texts(activity) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        Screen.click(activity.window.decorView, "Late Game")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Events are read from the tracker held by the application's component, the same one the
        // launch reports to.
        val events = (activity.application as MainApplication).component.analyticsTracker.get().events
        // Filtering to PlayerOpenedEvent and comparing the whole list proves the click reported
        // exactly one open, from home.
        assertEquals(listOf(PlayerOpenedEvent("home")), events.filterIsInstance<PlayerOpenedEvent>())
    }
}
