/*
 * Tests the player route from start to finish under Robolectric. The shell opens an item,
 * PlaybackViewModel drives the player screen, and the background player from MainApplication's
 * component receives the requests. Tests find view models by type on the current back-stack entry,
 * press keys through dispatchKeyEvent and read visible text through Screen. Some tests start local
 * HTTP or viewer-count servers and point the app at them through system properties, which must be
 * set before the activity is built. tearDown stops those servers and clears the properties so they
 * do not carry over into later tests. Waits that depend on other threads mix virtual looper time
 * with short real sleeps.
 */
package app

import android.os.Looper
import android.view.KeyEvent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.model.ContentItem
import app.playback.RewardsQrState
import com.clerk.api.Clerk
import com.clerk.api.session.Session
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import javax.imageio.ImageIO
import app.player.HomeViewModel
import app.chart.ChartItemState
import app.player2.IdleState
import app.player2.PlaybackViewModel
import app.player2.UnavailableState
import app.player2.StatusState
import app.provider.MainApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import java.nio.file.Paths
import viewerserver.ViewerCountServer
import android.content.Intent
import android.widget.FrameLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.analytics.events.CrowdChatViewed
import app.analytics.events.IxleLorClose
import app.analytics.events.IxleLorOpen
import com.valsafen.android.internal.player.ContentPlayer
import com.valsafen.android.internal.player.PlayerImpl
import org.robolectric.RuntimeEnvironment
import app.analytics.events.IxleLorLoadError
import model.LogEntry
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** The player route from the shell: the item store, PlayerScreen over the SDK's player (no licence), Up Next, Back. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-television-mdpi")
class PlayerRouteTest {
    private var controller: ActivityController<MainActivity>? = null
    /**
     * A live item shared by most tests; variants are made with copy, so the id g1 and the title
     * Opening day show up in assertions.
     */
    private val game = ContentItem(id = "g1", title = "Opening day", isLive = true, streamUrl = "http://127.0.0.1:9/g1.m3u8")

    /**
     * Only the tests that need these set them; tearDown stops whichever ones are non-null.
     */
    private var server: HttpServer? = null
    private var viewers: ViewerCountServer? = null

    @After fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        stopKoin()
        // Clears the session that the rewards test sets, so that later tests start without one.
        Clerk.setSession(null)
        server?.stop(0)
        // Clearing the property means the next application does not read the port of a server that
        // has been stopped.
        System.clearProperty("app.api.url")
        viewers?.stop()
        System.clearProperty("viewers.url")
    }

    /**
     * Takes the activity through create, start and resume, and keeps its controller for tearDown.
     */
    private fun start(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java).setup().also { controller = it }.get()

    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * The route pattern of the current destination, such as player/{programId}, not the filled-in
     * id.
     */
    private fun route(activity: MainActivity) = activity.navController.currentDestination?.route

    /**
     * reified T lets the as? cast check the real type at runtime; firstNotNullOf throws when no
     * view model of type T exists, which fails the test.
     */
    private inline fun <reified T> viewModel(activity: MainActivity): T {
        val store = activity.navController.currentBackStackEntry!!.viewModelStore
        return store.keys().firstNotNullOf { store[it] as? T }
    }

    /** Opens [item] as a viewer does: its details in the shell, then Play. */
    private fun openFromShell(item: ContentItem): MainActivity {
        val activity = start()
        idle(4)
        viewModel<HomeViewModel>(activity).selectItem(item, false)
        idle(1)
        // Selecting the item shows its details in the shell, and Play then navigates to the player
        // route; each idle(1) lets recomposition and navigation run.
        Screen.click(activity.window.decorView, "Play")
        idle(1)
        return activity
    }

    private fun press(activity: MainActivity, keyCode: Int) {
        // A key press is a DOWN event followed by an UP event; idle(0) runs only the tasks already
        // due, without moving the clock.
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, keyCode))
        idle(0)
    }

    @Test fun anItemOpenedInTheShellReachesThePlayerWhichTheLicenceCheckRefusesAndBackReturns() {
        val activity = openFromShell(game)
        assertEquals("player/{programId}", route(activity))
        val vm = viewModel<PlaybackViewModel>(activity)
        assertEquals("Opening day", vm.contentItem.value?.title)
        // The background player is the SDK's: without a licence it refuses the source, and the screen says so
        val bg = (activity.application as MainApplication).component.backgroundPlayer.get()
        assertEquals("g1", bg.request.value?.item?.id)
        assertNull(bg.player.source)
        // The errors text is also the assertion's message, so a failure prints it; it has to
        // mention the licence.
        assertTrue(bg.errors.value!!, bg.errors.value!!.contains("licence"))
        assertTrue("VIDEO UNAVAILABLE" in Screen.texts(activity))
        // A first key only shows the controls and the channel tray
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        idle(1)
        assertTrue(Screen.texts(activity).containsAll(listOf("Chat", "Channels")))
        // Play/pause and +-30 s go to the SDK's player, which plays nothing without its source
        press(activity, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)
        press(activity, KeyEvent.KEYCODE_MEDIA_FAST_FORWARD)
        assertFalse(bg.state.value.isPlaying)
        // A delta of 0.0 requires exactly zero, so the fast-forward did not move a player that has
        // no source.
        assertEquals(0.0, bg.positionSeconds(), 0.0)
        // Back closes the tray if it holds focus, then returns to the shell
        idle(4)
        // Two rounds, because the first Back may only close the tray; checking the route first
        // avoids pressing Back once the shell is already showing.
        repeat(2) {
            if (route(activity) != "shell") activity.onBackPressedDispatcher.onBackPressed()
            idle(1)
        }
        assertEquals("shell", route(activity))
    }

    @Test fun anUnknownProgramShowsTheNotFoundState() {
        val activity = start()
        idle(4)
        // Navigates straight to a programId that is not in the item store, without going through
        // the shell.
        activity.navController.navigate("player/nothing-here")
        idle(1)
        assertNull(viewModel<PlaybackViewModel>(activity).contentItem.value)
        assertTrue("Missing content item." in Screen.texts(activity))
    }

    @Test fun upNextCountsDownFiveSecondsThenSwitchesAndCancelStopsIt() {
        val activity = openFromShell(game)
        val next = ContentItem(id = "g2", title = "Second game", isLive = true, streamUrl = "http://127.0.0.1:9/g2.m3u8")
        val vm = viewModel<PlaybackViewModel>(activity)
        // updateWatchProgress with the next item runs the countdown inside this coroutine, so
        // cancelling the job stops it along with cancelCountdown.
        val countdown = vm.viewModelScope.launch { vm.updateWatchProgress(next, false) }
        // Half a virtual second in, the first tick, 5, is showing with the Up Next title and the
        // next item's name.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue(Screen.texts(activity).containsAll(listOf("5", "Up Next", "Second game")))
        countdown.cancel()
        vm.cancelCountdown()
        // Six seconds is longer than the five-second count, so a countdown still running would
        // have switched to g2 by now.
        idle(6)
        assertEquals(StatusState.Idle, vm.overlayState.value)
        assertEquals("g1", vm.contentItem.value?.id)

        // This run is not cancelled, so after 6 s it has finished counting and switched.
        vm.viewModelScope.launch { vm.updateWatchProgress(next, false) }
        idle(6)
        // The switch reaches navigation: the route now holds the next item, and the player was asked for it
        assertEquals("g2", activity.navController.currentBackStackEntry?.arguments?.getString("programId"))
        val bg = (activity.application as MainApplication).component.backgroundPlayer.get()
        assertEquals("g2", bg.request.value?.item?.id)
    }

    /**
     * Each setProgram replaces the current program and saves the resume point of the previous one,
     * so vod is set only to make old get saved.
     */
    @Test fun aProgramChangeSavesTheOldResumePositionLiveByTheWallClockCappedAtTenDays() {
        val app = start().application as MainApplication
        val playback = app.component.playbackController.get()
        val now = System.currentTimeMillis()
        // A live item started 600 s ago, with a player that reports nothing: the resume point is the wall clock's
        playback.setProgram("live", ContentItem(id = "live", isLive = true, startTime = now - 600_000))
        // old started 20 days before now, which is 20 × 86_400 = 1_728_000 s; the saved value is
        // capped at 864_000 s, or 10 days.
        playback.setProgram("old", ContentItem(id = "old", startTime = now - 20L * 86_400_000, endTime = now))
        playback.setProgram("vod", ContentItem(id = "vod"))
        idle(1)
        // idle(1) runs the main-looper work, and the 300 ms real sleep gives work on other threads
        // time to finish before the loads.
        Thread.sleep(300)
        val positions = app.component.positionStore.get()
        // 600_000 ms is 600 s; the 600..602 range allows for the time that passes before the save.
        assertTrue(positions.load("live")!! in 600..602)
        assertEquals(864_000, positions.load("old"))
    }

    @Test fun theRewardsCardShowsTheServersQrImage() {
        // An 8×8 RGB image encoded as PNG, served as the QR image.
        val png = ByteArrayOutputStream().also {
            ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", it)
        }.toByteArray()
        var asked: String? = null
        // Port 0 lets the system pick a free port, which is read back from address.port below.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/api/v3/rewards/points") { ex ->
                val body = """{"points":120}""".toByteArray()
                // The length sent in the headers must match the body; use closes the stream, which
                // ends the exchange.
                ex.sendResponseHeaders(200, body.size.toLong()); ex.responseBody.use { it.write(body) }
            }
            createContext("/api/v3/rewards/qr") { ex ->
                asked = ex.requestURI.query
                ex.sendResponseHeaders(200, png.size.toLong()); ex.responseBody.use { it.write(png) }
            }
            start()
        }
        // Set before start() so the application built next reads this base URL.
        System.setProperty("app.api.url", "http://127.0.0.1:${server!!.address.port}/")
        // The session is in place before the activity exists, so the profile entry can show the
        // points from the first answer.
        Clerk.setSession(Session("viewer-1"))
        val activity = start()
        // One real-time limit of 10 s covers both waits below together, not each one separately.
        val until = System.currentTimeMillis() + 10_000
        fun awaitText(text: String) {
            while (text !in Screen.texts(activity) && System.currentTimeMillis() < until) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20)
            }
        }
        awaitText("Profile · 120 pts")
        // If awaitText ran out of time, this click throws because no node shows the text.
        Screen.click(activity.window.decorView, "Profile · 120 pts")
        idle(1)
        Screen.click(activity.window.decorView, "Rewards")
        // Polls the view model until the QR state is Ready or the shared limit runs out.
        while (viewModel<HomeViewModel>(activity).rewardsQrCode.value !is RewardsQrState.Ready &&
            System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20)
        }
        // !! fails the test if the QR endpoint was never called; the query has to ask for PNG.
        assertTrue(asked!!.contains("format=png"))
        idle(1)
        // The image is found by its content description, collected from every semantics node.
        val shown = Screen.nodes(activity).mapNotNull { it.config.getOrNull(SemanticsProperties.ContentDescription) }.flatten()
        assertTrue(shown.toString(), "Sample Token" in shown)
        assertFalse("QR code generation failed" in Screen.texts(activity))
    }

    /**
     * A seek at 120 s on an item whose start and end surround the current time records progress
     * for g1 and leaves the status idle. After a copy without endTime is put in the item cache,
     * the same seek records nothing. So the result depends on the cached copy, not on the item
     * passed to onSeek.
     */
    @Test fun aPositionIsReportedAsProgressOnlyForAnItemWithItsAiringWindow() {
        val now = System.currentTimeMillis()
        val aired = game.copy(startTime = now - 600_000, endTime = now + 600_000)
        val activity = openFromShell(aired)
        val vm = viewModel<PlaybackViewModel>(activity)
        val component = (activity.application as MainApplication).component
        val recorded = component.watchProgressTracker.get().recorded
        // Only entries added after this point count, because opening the item may already have
        // recorded some.
        val before = recorded.size
        vm.onSeek(aired, 120.0)
        idle(1)
        assertEquals(listOf("g1"), recorded.drop(before))
        assertEquals(IdleState, vm.statusFlow.value)
        // Without its end the item has no airing window: the status becomes unavailable and nothing is reported
        component.itemCache.get().put(aired.copy(endTime = null))
        vm.onSeek(aired, 150.0)
        idle(1)
        assertEquals(UnavailableState, vm.statusFlow.value)
        assertEquals(listOf("g1"), recorded.drop(before))
    }
    @Test fun theOverlaysLoadErrorAndCloseAreTrackedForTheItemOnScreen() {
        val activity = openFromShell(game.copy(id = "g3", teamId = "11", ixleLorEnabled = true, ixleLorEventId = 819138L))
        val component = (activity.application as MainApplication).component
        val overlay = component.sessionController.get()
        // attach2 binds the overlay to a detached FrameLayout for event id 819138; its errors
        // arrive as local broadcasts with the action ixlelor.error.
        overlay.attach2(activity, FrameLayout(activity), "819138")
        idle(0)
        // A fatal error is retried once with the static program; the second one is the load error
        repeat(2) {
            LocalBroadcastManager.getInstance(activity)
                .sendBroadcast(Intent("ixlelor.error").putExtra("error", LogEntry(100, 201, 301, "page failed")))
            // idle(0) lets the receiver handle each broadcast before the next one is sent.
            idle(0)
        }
        overlay.teardown()
        idle(0)
        val events = component.analyticsTracker.get().events
        // Using the event list as the message prints all tracked events if the assertion fails.
        assertTrue(events.toString(), IxleLorLoadError("g3", "Opening day", "", error = "page failed") in events)
        // Exactly one close event, coming from teardown.
        assertEquals(listOf(IxleLorClose("g3", "Opening day", "")), events.filterIsInstance<IxleLorClose>())
    }

    @Test fun theRoutesStopSavesTheReportedPositionOrKeepsTheSavedOneWhenNothingWasReported() {
        // Robolectric creates the application before any activity, so a position can be saved
        // before the route opens.
        val positions = (RuntimeEnvironment.getApplication() as MainApplication).component.positionStore.get()
        positions.save("g1", 300)
        val activity = openFromShell(game)
        val component = (activity.application as MainApplication).component
        controller!!.pause().stop()
        idle(1)
        Thread.sleep(300)
        // The stop records progress for g1 even though nothing was played.
        assertEquals(listOf("g1"), component.watchProgressTracker.get().recorded)
        assertEquals(300, positions.load("g1"))
        // The SDK's own player is sought to 123.5 s (without a source, as the licence check leaves it)
        controller!!.restart().resume()
        val bg = component.backgroundPlayer.get()
        (PlayerImpl::class.java.getDeclaredField("player").apply { isAccessible = true }.get(bg.player) as ContentPlayer).currentTime = 123.5
        controller!!.pause().stop()
        // 123.5 s is saved as 123 whole seconds, replacing the 300 saved earlier.
        assertTrue(Screen.awaitOnMain { positions.load("g1") == 123 })
    }

    @Test fun rightThenCentreOpensTheFocusedBottomRowButtonsPanel() {
        // teamId and the enabled overlay decide which icons the bottom row shows, and so what
        // Right moves to.
        val activity = openFromShell(game.copy(id = "g3", teamId = "11", ixleLorEnabled = true, ixleLorEventId = 819138L))
        val events = (activity.application as MainApplication).component.analyticsTracker.get().events
        // The first key shows the controls with Chat focused; Right moves the focus to the next shown icon
        fun rightThenCentre() = listOf(KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_CENTER)
            .forEach { Screen.layout(activity); press(activity, it); idle(1) }
        rightThenCentre()
        assertEquals(listOf(IxleLorOpen("g3", "Opening day", "")), events.filterIsInstance<IxleLorOpen>())
        // A team's item without the overlay: Right from Chat is Favourites
        activity.onBackPressedDispatcher.onBackPressed()
        viewModel<PlaybackViewModel>(activity).onFavouriteSelected(game.copy(id = "t1", teamId = "11"))
        idle(1)
        rightThenCentre()
        // The favourites hold t1, which was added directly, and g3, the item on screen, which the
        // Favourites button added.
        assertEquals(listOf("g3", "t1"), viewModel<PlaybackViewModel>(activity).favourites.value.map { it.id }.sorted())
        // Neither round opened Chat.
        assertTrue(events.none { it is CrowdChatViewed })
    }

    @Test fun theItemsChannelCountArrivesFromTheViewerSocketAndTheBackgroundClosesIt() {
        val viewers = ViewerCountServer(Paths.get("stubs/data/viewers.json")).also { viewers = it }
        System.setProperty("viewers.url", viewers.url())
        val activity = openFromShell(game.copy(channelId = "ch1"))
        val vm = viewModel<PlaybackViewModel>(activity)
        // The first count the server sends for ch1 is expected to be 1520, and a change is pushed
        // to the app without any new request.
        assertTrue("first count", Screen.awaitOnMain { vm.viewerCount.value == 1520 })
        viewers.setCount("ch1", 1600)
        assertTrue("changed count", Screen.awaitOnMain { vm.viewerCount.value == 1600 })
        // Another channel's count reaches the socket but not the item's count
        val socket = (activity.application as MainApplication).component.viewerCountSocket.get()
        // Subscribing to another channel fills its entry in counts, and the item's viewerCount
        // keeps ch1's value.
        socket.subscribe("ch2")
        viewers.setCount("ch2", 999)
        assertTrue("other channel", Screen.awaitOnMain { socket.counts.value["ch2"] == 999 })
        assertEquals(1600, vm.viewerCount.value)
        controller!!.pause().stop()
        // Stopping the activity closes the socket, and the server sees exactly one close, with
        // code 1000.
        assertTrue("closed", Screen.awaitOnMain { viewers.closeCodes == listOf(1000) })
        // With the server gone, each refused attempt in the foreground leads to the next one
        viewers.stop()
        controller!!.restart().resume()
        // retries counts reconnect attempts; at least four within 10 s shows that each refused
        // attempt schedules another one.
        assertTrue("tried again", Screen.awaitOnMain { socket.retries >= 4 })
    }

    @Test fun theChartPillOverThePlayerRunsForItsDurationThenClearsTheItem() {
        val activity = openFromShell(game)
        val chart = (activity.application as MainApplication).component.notificationManager.get()
        // The second field, 3_000, is the pill's duration in milliseconds.
        chart.show(ChartItemState("n1", 3_000, 2131231273, "Goal for the home team"))
        // Within its duration the pill still holds the item; only the pill on the player screen clears it
        idle(2)
        // Two virtual seconds is less than the 3 s duration, so the item is still current.
        assertEquals("n1", chart.currentItem.value?.id)
        val until = System.currentTimeMillis() + 10_000
        // Advances 50 ms of virtual time per round until the item clears, with a real-time limit
        // of 10 s.
        while (chart.currentItem.value != null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20)
        }
        assertNull(chart.currentItem.value)
    }
}
