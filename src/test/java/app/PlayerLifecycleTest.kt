/*
 * Checks what happens when MainActivity goes to the background and comes back, running it under
 * Robolectric in a TV-sized configuration. Each test builds the activity with setup() and lets the
 * main looper run a few virtual seconds. It then reads the watch-progress tracker, position store
 * and background player from MainApplication's component. Stopping should record progress, save a
 * position and queue a pause, and starting again should queue a play. Queued commands are read by
 * reflection from PlayerImpl's private fields. tearDown has to destroy the activity, drain the
 * looper and stop Koin so that the next test can start a new application.
 */
package app

import android.os.Looper
import app.model.ContentItem
import app.provider.MainApplication
import com.valsafen.android.api.player.Player
import com.valsafen.android.internal.player.PlayerImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import app.player.HomeViewModel
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** The shell's lifecycle observer (LifecycleEventAdapter kind 0), from the app's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-television-mdpi")
class PlayerLifecycleTest {
    /**
     * Holds the activity a test built so tearDown can destroy it; when a test built none, the ?.
     * chain in tearDown does nothing.
     */
    private var controller: ActivityController<MainActivity>? = null

    @After fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        // Lets the work posted by the lifecycle calls run before Koin is stopped underneath it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        // Koin's context is global, so starting it again for the next test's application would
        // fail while this one still exists.
        stopKoin()
    }

    /**
     * Moves the main looper's virtual clock forward by the given seconds and runs every task due
     * in that span; no real time passes.
     */
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** The background player's queued command (the licence check refuses every source, so commands queue). */
    private fun lastQueued(player: Player): Any? =
        (PlayerImpl::class.java.getDeclaredField("pendingActions").apply { isAccessible = true }.get(player) as List<*>).last()

    /**
     * Reads a private PlayerImpl field by name, such as the stored pause or play action, so it can
     * be compared with the last queued entry; lastQueued's last() throws if nothing was queued.
     */
    private fun action(player: Player, name: String): Any? =
        PlayerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.get(player)

    /**
     * The expected 0 is what gets saved for p1 when its player has reported no position, since
     * nothing plays here.
     */
    @Test fun onStopReportsTheWatchedItemsProgressAndPausesOnStartResumes() {
        val activityController = Robolectric.buildActivity(MainActivity::class.java).setup().also { controller = it }
        // Four virtual seconds let the shell and the injected objects come up before the component
        // is read.
        idle(4)
        val component = (activityController.get().application as MainApplication).component
        val tracker = component.watchProgressTracker.get()
        // Makes p1 the watched item, so the stop below has something to report.
        tracker.track("p1", ContentItem(id = "p1", title = "Opening day"))
        val player = component.backgroundPlayer.get().player

        // Pause comes before stop to follow the order Android uses; the stop is what triggers the
        // report.
        activityController.pause().stop()
        // A 5 s real-time limit. Each round idles one virtual second and sleeps 20 ms so work on
        // other threads can finish, and the loop ends as soon as a position exists.
        val until = System.currentTimeMillis() + 5_000
        while (component.positionStore.get().load("p1") == null && System.currentTimeMillis() < until) {
            idle(1)
            Thread.sleep(20)
        }
        assertEquals(listOf("p1"), tracker.recorded)
        assertEquals(0, component.positionStore.get().load("p1"))
        // Being equal to the player's own pauseAction shows that the stop asked the player to
        // pause.
        assertEquals(action(player, "pauseAction"), lastQueued(player))

        // start alone, without resume, is enough to queue the play command.
        activityController.start()
        assertEquals(action(player, "playAction"), lastQueued(player))
    }

    @Test fun aLiveItemOpenedFromDetailsIsHeldByThePlaybackControllerSoTheBackgroundReportsItsPosition() {
        val activityController = Robolectric.buildActivity(MainActivity::class.java).setup().also { controller = it }
        val activity = activityController.get()
        idle(4)
        // The HomeViewModel is found by type among the view models of the current back-stack
        // entry, which is the shell's.
        val store = activity.navController.currentBackStackEntry!!.viewModelStore
        val home = store.keys().firstNotNullOf { store[it] as? HomeViewModel }
        val live = ContentItem(id = "live-900", title = "Bulls at Tides", isLive = true,
            startTime = System.currentTimeMillis() - 900_000, streamUrl = "http://127.0.0.1:9/live.m3u8")
        home.selectItem(live, false)
        idle(1)
        // Clicks Play in the details that selectItem showed, which navigates to the player route.
        Screen.click(activity.window.decorView, "Play")
        idle(1)
        // Back in the shell, the background player still plays the item; then the app goes to the background
        while (activity.navController.currentDestination?.route != "shell") {
            // Each Back press pops one layer, and the loop stops once the shell route is current
            // again.
            activity.onBackPressedDispatcher.onBackPressed()
            idle(1)
        }
        val component = (activity.application as MainApplication).component
        activityController.pause().stop()
        // awaitOnMain gives the save up to 10 s of real time while it keeps the main looper
        // running.
        assertTrue("position saved", Screen.awaitOnMain { component.positionStore.get().load("live-900") != null })
        // The wall clock since the live item's start, not 0
        assertTrue(component.positionStore.get().load("live-900")!! in 899..905)
    }
}
