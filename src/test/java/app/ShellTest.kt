/*
 * Drives MainActivity under Robolectric on a TV-sized screen and checks the shell: the intro
 * giving way to the home hub, hub switching, the order in which Back closes things, and the lineup
 * autoplay with and without a session. Each test builds the activity through start(), which keeps
 * the controller so tearDown can pause, stop and destroy it. The main looper's clock is then moved
 * on with idle or awaitOnMain so the intro's timed steps and the coroutines run. Tests that need
 * the network call serveCatalogue first, because the app reads the app.api.url property it sets.
 * tearDown undoes what the tests share: Koin, the Clerk session, the server and the property.
 */
package app

import android.os.Looper
import app.model.ContentItem
import app.player.HomeViewModel
import app.player.HubScreen
import app.player.PlayerViewModel
import app.player.SectionItemHandler
import app.provider.ActivityComponentImpl
import app.provider.MainApplication
import com.clerk.api.Clerk
import com.clerk.api.session.Session
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.net.InetSocketAddress
import java.time.Duration

/** The app's start into its shell, from MainActivity, against a local catalogue server for the channel lineup. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-television-mdpi")
class ShellTest {
    /**
     * Null unless serveCatalogue ran, so tearDown skips the stop for tests that use no network.
     */
    private var server: HttpServer? = null
    /**
     * Set by start. A test that destroys the activity itself clears it, so tearDown does not drive
     * the lifecycle a second time.
     */
    private var controller: ActivityController<MainActivity>? = null

    // The activity goes and the main looper drains, so that no dispatch of this test is left queued for the next
    @After fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        // Koin is started by the application, so it is stopped here to let the next test's
        // application start a fresh context.
        stopKoin()
        // The Clerk session is process-wide, so a signed-in test would otherwise carry its session
        // into the next test.
        Clerk.setSession(null)
        server?.stop(0)
        System.clearProperty("app.api.url")
    }

    /**
     * setup() runs create, start, postCreate, resume and visible, so the activity returned is
     * already composed.
     */
    private fun start(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java).setup().also { controller = it }.get()

    /**
     * idleFor moves the paused main looper's clock by the given span and runs every task that
     * falls due in it, including delayed posts.
     */
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** The shell route's hub view model, as koinViewModel() made it for the route's back-stack entry. */
    private fun hub(activity: MainActivity): HomeViewModel {
        // getBackStackEntry throws if no entry on the back stack has the shell route.
        val store = activity.navController.getBackStackEntry("shell").viewModelStore
        // The store's keys are generated, so the view model is found by its type. firstNotNullOf
        // throws if no HomeViewModel has been created for the entry.
        return store.keys().firstNotNullOf { store[it] as? HomeViewModel }
    }

    /** Serves the channel lineup and the points balance on 127.0.0.1 and points the app's API at it. */
    private fun serveCatalogue(lineupStatus: Int = 200) {
        // Port 0 lets the OS pick a free port, which is read back below for the property; a
        // backlog of 0 takes the system default.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/api/v3/catalog/channels") { ex ->
                if (lineupStatus != 200) {
                    // A length of -1 sends the status with no body, so the app receives an HTTP
                    // error that carries this status code.
                    ex.sendResponseHeaders(lineupStatus, -1); ex.close(); return@createContext
                }
                // ch7 has no stream, while ch9 has one and is live; the autoplay tests below
                // expect ch9 to be chosen.
                val body = """{"channels":[{"id":"ch7","number":7,"name":"Seven","stream":null},
                    {"id":"ch9","number":9,"name":"Nine","stream":{"url":"https://streams.example/ch9.m3u8"},"isLive":true}]}"""
                    .toByteArray()
                // The declared length must match the bytes written, and use closes the body
                // stream, which ends the exchange.
                ex.sendResponseHeaders(200, body.size.toLong()); ex.responseBody.use { it.write(body) }
            }
            createContext("/api/v3/rewards/points") { ex ->
                val body = """{"points":120}""".toByteArray()
                ex.sendResponseHeaders(200, body.size.toLong()); ex.responseBody.use { it.write(body) }
            }
            // The server answers on its own threads, so replies arrive while the test runs the
            // main looper.
            start()
        }
        // The port is known only after the server is created, and the property must be set before
        // start() builds the activity.
        System.setProperty("app.api.url", "http://127.0.0.1:${server!!.address.port}/")
    }

    /** Runs the main looper until [done] holds, with the network answering on its own threads. */
    private fun awaitOnMain(done: () -> Boolean) = Screen.awaitOnMain(done)

    /**
     * At one second the intro's "TV" is still shown; four seconds in, the hub's tabs have replaced
     * it.
     */
    @Test fun startsIntoTheHomeHubAfterTheIntroOnOneGraph() {
        val activity = start()
        idle(1)
        assertTrue("intro during the first 3 s", "TV" in Screen.texts(activity))
        idle(3)
        val texts = Screen.texts(activity)
        assertFalse("intro over: $texts", "TV" in texts)
        assertTrue(texts.containsAll(listOf("Home", "MiLB", "Guide", "Press for options")))
        assertEquals(HubScreen.Home, hub(activity).uiState.value.hub)
        val app = activity.application as MainApplication
        val activityComponent = activity.componentManager.generatedComponent() as ActivityComponentImpl
        // The activity component's singleton parent is the application's component, so objects
        // taken from app.component are the same ones the activity uses.
        assertSame(app.component, activityComponent.singletonComponent)
        // The foreground tracker: the viewer-count session runs while the app is in the foreground
        val socket = app.component.viewerCountSocket.get()
        assertTrue(socket.job != null && !socket.backgrounded)
        // Pausing and stopping sends the app to the background, which must clear the socket's job
        // and set backgrounded.
        controller!!.pause().stop()
        assertTrue(socket.job == null && socket.backgrounded)
        controller!!.destroy()
        // Cleared so that tearDown does not drive an activity that is already destroyed.
        controller = null
    }

    /**
     * Clicking Guide changes only the hub view model's state. The nav destination stays shell, so
     * the guide is not a route of its own.
     */
    @Test fun choosingTheGuideSwitchesTheHubByState() {
        val activity = start()
        idle(4)
        Screen.click(activity.window.decorView, "Guide")
        idle(1)
        assertEquals(HubScreen.EPG, hub(activity).uiState.value.hub)
        assertTrue("TV guide" in Screen.texts(activity))
        assertEquals("shell", activity.navController.currentDestination?.route)
    }

    @Test fun backClosesTheInnermostOverlayThenAsksToExitAndExitFinishes() {
        val activity = start()
        idle(4)
        // Details are opened and then the profile, so two overlays are stacked for Back to unwind.
        hub(activity).selectItem(ContentItem(id = "p1", title = "Opening day"), false)
        hub(activity).openProfile()
        idle(1)
        activity.onBackPressedDispatcher.onBackPressed()
        idle(1)
        assertFalse("Back closed the account overlay", hub(activity).uiState.value.isProfileOpen)
        assertEquals("details stay under it", "p1", hub(activity).uiState.value.selectedItem?.id)
        activity.onBackPressedDispatcher.onBackPressed()
        idle(1)
        assertNull("then the details", hub(activity).uiState.value.selectedItem)
        // No dialog yet: the second press closed the details rather than asking to exit.
        assertNull(ShadowDialog.getLatestDialog())
        activity.onBackPressedDispatcher.onBackPressed()
        idle(1)
        val dialog = checkNotNull(ShadowDialog.getLatestDialog()) { "exit dialog" }
        assertTrue("Exit the app?" in Screen.texts(dialog.window!!.decorView))
        Screen.click(dialog.window!!.decorView, "Exit")
        idle(1)
        assertTrue(activity.isFinishing)
    }

    /**
     * With a session and the served lineup, autoplay picks ch9, the channel that has a stream, and
     * hands its URL to the background player. The points route's 120 then shows on the profile
     * tab.
     */
    @Test fun signedInTheDefaultChannelPlaysInTheBackgroundPlayer() {
        serveCatalogue()
        Clerk.setSession(Session("viewer-1"))
        val activity = start()
        val player = (activity.application as MainApplication).component.backgroundPlayer.get()
        // awaitOnMain keeps running the main looper while the HTTP answers arrive on the server's
        // threads.
        awaitOnMain { player.request.value != null }
        val request = checkNotNull(player.request.value) { "nothing asked to play" }
        assertEquals("https://streams.example/ch9.m3u8", request.url)
        assertEquals("ch9", request.item.id)
        awaitOnMain { "Profile · 120 pts" in Screen.texts(activity) }
        assertTrue("Profile · 120 pts" in Screen.texts(activity))
        // The account overlay's rewards QR: this server has no QR image, so the failure shows
        Screen.click(activity.window.decorView, "Profile · 120 pts")
        idle(1)
        Screen.click(activity.window.decorView, "Rewards")
        awaitOnMain { "QR code generation failed" in Screen.texts(activity) }
        assertTrue(Screen.texts(activity).containsAll(listOf("120 points", "QR code generation failed")))
    }

    /**
     * A 500 on the lineup leaves autoplay with an error that names the status, neither loading nor
     * loaded, with no active channel and nothing sent to the player.
     */
    @Test fun aFailedLineupLoadKeepsTheErrorAndNothingPlays() {
        serveCatalogue(lineupStatus = 500)
        Clerk.setSession(Session("viewer-1"))
        val activity = start()
        val vm = hub(activity)
        awaitOnMain { vm.uiState.value.autoplay.error != null }
        val autoplay = vm.uiState.value.autoplay
        assertTrue(autoplay.error!!.contains("500"))
        assertFalse(autoplay.hasLoaded || autoplay.isLoading)
        assertNull(autoplay.activeChannel)
        assertNull((activity.application as MainApplication).component.backgroundPlayer.get().request.value)
    }

    /**
     * Without a session, autoplay still resolves ch9 as the active channel. Four seconds later
     * nothing has been sent to the background player, and the hub offers Sign in.
     */
    @Test fun signedOutNothingPlays() {
        serveCatalogue()
        val activity = start()
        val vm = hub(activity)
        awaitOnMain { vm.uiState.value.autoplay.activeChannel != null }
        assertEquals("ch9", vm.uiState.value.autoplay.activeChannel?.id)
        idle(4)
        assertNull((activity.application as MainApplication).component.backgroundPlayer.get().request.value)
        assertTrue("Sign in" in Screen.texts(activity))
    }

    /**
     * The handler is built by hand around the hub, the player's controller and a callback that
     * records what opened, then fed one item under three section keys. The expected list shows
     * that both keys containing recently_watched open as a continue, while watched_recently opens
     * from the list.
     */
    @Test fun aRecentlyWatchedRowsItemOpensAsAContinueAndOtherRowsItemsFromTheList() {
        val activity = start()
        idle(4)
        val store = activity.navController.getBackStackEntry("shell").viewModelStore
        val player = store.keys().firstNotNullOf { store[it] as? PlayerViewModel }
        val opened = mutableListOf<Pair<String, Boolean>>()
        // Seeded with the hub's state at this moment; later changes to the hub do not reach it.
        val state = androidx.compose.runtime.mutableStateOf(hub(activity).uiState.value)
        val onSectionItem = SectionItemHandler(hub(activity), player.controller, { item, isContinue -> opened += item.id to isContinue }, state, 0)
        val item = ContentItem(id = "g1", title = "Opening day")
        onSectionItem(item, "recently_watched_0")
        onSectionItem(item, "milb_recently_watched_3")
        onSectionItem(item, "watched_recently")
        assertEquals(listOf("g1" to true, "g1" to true, "g1" to false), opened)
    }
}
