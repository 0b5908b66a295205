/*
 * Starts MainActivity against a CatalogServer that serves a JSON catalogue file, opens the Guide
 * hub and checks the EPG grid. The tests cover its 48-hour window and slot count, rows padded with
 * No Data gaps, saved marks and their rollback, long-press jumps, and what a click on a program
 * does. openGuide waits for a No Data cell as the sign that rows exist, and takes a hook that runs
 * between the intro and the Guide click. The server records each request as a method-and-path
 * line, so tests check the calls the app made.
 */
package app.epg

import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.MainActivity
import app.Screen
import app.analytics.events.EpgViewed
import app.player.HomeViewModel
import app.provider.MainApplication
import catalogserver.CatalogServer
import com.clerk.api.Clerk
import com.clerk.api.session.Session
import epg.EpgViewModel
import kotlinx.coroutines.runBlocking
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
import java.nio.file.Paths
import java.time.Duration

/** The EPG guide hub, from the app's start against the stand-in catalogue server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-television-mdpi")
class GuideTest {
    private lateinit var server: CatalogServer
    private var controller: ActivityController<MainActivity>? = null

    @Before fun serve() {
        // The path is resolved against the working directory of the test run.
        server = CatalogServer(Paths.get("stubs/data/catalogue.json"))
        System.setProperty("app.api.url", server.baseUrl())
    }

    @After fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        stopKoin()
        server.stop()
        System.clearProperty("app.api.url")
        Clerk.setSession(null)
    }

    /**
     * reified lets the as? T cast check the real class, returning the first view model of that
     * type in the shell entry's store.
     */
    private inline fun <reified T> viewModel(activity: MainActivity): T {
        val store = activity.navController.getBackStackEntry("shell").viewModelStore
        return store.keys().firstNotNullOf { store[it] as? T }
    }

    /**
     * Wraps the shared wait in an assertion, so a grid that never appears fails at the wait rather
     * than later.
     */
    private fun awaitOnMain(done: () -> Boolean) = assertTrue("waited 10 s", Screen.awaitOnMain(done))

    /** Starts the app, chooses the Guide hub and waits for its grid. */
    private fun openGuide(beforeGuide: (MainActivity) -> Unit = {}): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { controller = it }.get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        // Runs after the app's components exist and before the guide loads, so a program saved
        // here is already starred when the grid first draws.
        beforeGuide(activity)
        Screen.click(activity.window.decorView, "Guide")
        awaitOnMain { "No Data" in Screen.texts(activity) }
        return activity
    }

    /**
     * Collects a node's own texts, then its children's depth first, so a focused cell whose label
     * sits in a child is still read.
     */
    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }

    private fun focusedTexts(activity: MainActivity) =
        Screen.nodes(activity).first { it.config.getOrNull(SemanticsProperties.Focused) == true }.texts()

    @Test fun theGuideShowsTheWindowsRowsWithNoDataGapsAndSavedMarks() {
        val activity = openGuide { activity ->
            val saved = (activity.application as MainApplication).component.savedProgramRepository.get()
            runBlocking { saved.setProgramSaved("p-next-1") }
        }
        val texts = Screen.texts(activity)
        assertTrue("$texts", texts.containsAll(listOf("MiLB Live", "Classic Games", "Prospect Report", "Sports Tonight", "No Data", "★ Sounds at Stripers")))
        // A program that ended before the window start gets no cell.
        assertFalse("ended before the window", "Morning Game" in texts)
        val state = viewModel<EpgViewModel>(activity).uiState.value
        // windowStart is a multiple of 3,600,000 ms; the 48-hour window is split into 96 slots of
        // 30 minutes.
        assertEquals("the window starts at the top of the hour", 0L, state.windowStart % 3_600_000)
        assertEquals(48 * 3_600_000L, state.windowEnd - state.windowStart)
        assertEquals(96, state.timeSlots.size)
        // The programs request carries the window's own bounds as start and end.
        assertTrue(server.requests.any { it == "GET /api/v3/catalog/programs?start=${state.windowStart}&end=${state.windowEnd}" })
        // ch4 airs 90..150 min: a gap before and after it; the straddling program of ch1 is clipped to offset 0
        val row = state.layouts.getValue("ch4")
        assertEquals(listOf("No Data", "Sports Tonight", "No Data"), row.map { it.program.title })
        // Ratios are minutes over the window's 2,880: a start at 90 min gives 90/2880 = 0.03125,
        // and a 60-minute length gives 0.0208.
        assertEquals(90f / 2880, row[1].offsetRatio, 1e-6f)
        assertEquals(60f / 2880, row[1].widthRatio, 1e-6f)
        // The trailing gap begins where the program ends and runs to the window's end, so gaps and
        // programs tile the row.
        assertEquals(row[1].program.endTime, row[2].program.startTime)
        assertEquals(state.windowEnd, row[2].program.endTime)
        val live = state.layouts.getValue("ch1").first()
        assertEquals(0f, live.offsetRatio)
        // Only the 120 minutes inside the window count toward the clipped program's width.
        assertEquals(120f / 2880, live.widthRatio, 1e-6f)
        // A channel with no programs in range is one gap across the whole window.
        assertEquals(listOf("No Data"), state.layouts.getValue("ch3").map { it.program.title })
        val events = (activity.application as MainApplication).component.analyticsTracker.get().events
        // Opening the guide logs EpgViewed exactly once.
        assertEquals(1, events.count { it is EpgViewed })
    }

    /**
     * Signed in, ids the server holds as saved come back starred, as with Rehab Watch. Save posts
     * to /catalog/saved and marks the program at once, and a refusal from the server undoes the
     * mark.
     */
    @Test fun signedInTheServersSavedIdsAreMarkedAndTheDetailsSaveMarksOrRollsBack() {
        Clerk.setSession(Session("viewer-1"))
        val activity = openGuide()
        awaitOnMain { "★ Rehab Watch" in Screen.texts(activity) }
        // A later program's details: Save marks it in the guide and the details say Saved
        Screen.click(activity.window.decorView, "Sounds at Stripers")
        shadowOf(Looper.getMainLooper()).idle()
        Screen.click(activity.window.decorView, "Save")
        awaitOnMain { Screen.texts(activity).containsAll(listOf("★ Sounds at Stripers", "Saved")) }
        assertTrue(server.requests.toString(), server.requests.contains("POST /catalog/saved"))
        // One the server refuses (not saveable) is shown unsaved again
        Screen.click(activity.window.decorView, "Weekend Recap")
        shadowOf(Looper.getMainLooper()).idle()
        Screen.click(activity.window.decorView, "Save")
        // Waits for the second post first, so the next wait sees the state after the server's
        // answer rather than before the save.
        awaitOnMain { server.requests.count { it == "POST /catalog/saved" } == 2 }
        awaitOnMain { "Save" in Screen.texts(activity) && "★ Weekend Recap" !in Screen.texts(activity) }
        assertTrue("Weekend Recap" in Screen.texts(activity))
    }

    @Test fun aLongPressJumpsToTheRowsFirstRealProgram() {
        val activity = openGuide()
        // The first cell of the last row (Sports Desk, programs from 90 min) is a "No Data" gap: the last gap but one
        val gaps = Screen.nodes(activity).filter { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == "No Data" }
        // The label is a child of the focusable cell, so focus is requested on its parent.
        gaps[gaps.size - 2].parent!!.config[SemanticsActions.RequestFocus].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("No Data"), focusedTexts(activity))
        // Three ACTION_DOWN events share one downTime with repeat counts 0 to 2, 50 ms apart,
        // which the guide takes as a held centre key.
        val down = SystemClock.uptimeMillis()
        for (repeat in 0..2) {
            activity.dispatchKeyEvent(KeyEvent(down, down + repeat * 50L, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER, repeat))
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(listOf("Sports Tonight"), focusedTexts(activity))
        // On the second row (Prospects TV) the long press stays in that row, though its first program has the first row's index
        Screen.nodes(activity).first { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == "Rehab Watch" }
            .parent!!.config[SemanticsActions.RequestFocus].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        val again = SystemClock.uptimeMillis()
        for (repeat in 0..2) {
            activity.dispatchKeyEvent(KeyEvent(again, again + repeat * 50L, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER, repeat))
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(listOf("Prospect Report"), focusedTexts(activity))
    }

    /**
     * A click on the airing Prospect Report navigates to the player route with a linear_ id and
     * starts the background player on ch2's stream.
     */
    @Test fun anAiringProgramPlaysWhileALiveOrLaterOneOpensDetails() {
        val activity = openGuide()
        val home = viewModel<HomeViewModel>(activity)
        val events = (activity.application as MainApplication).component.analyticsTracker.get().events
        // Counted before the clicks, so the later assertion measures only what the clicks added on
        // top of opening the guide.
        val opened = events.count { it == EpgViewed("ch1", "MiLB Live") }
        // DispatchLambda kind 15: a later program and a live one open details, each click tracked with its channel's name
        Screen.click(activity.window.decorView, "Sounds at Stripers")
        shadowOf(Looper.getMainLooper()).idle()
        // Details ids are the program id with a linear_ prefix.
        assertEquals("linear_p-next-1", home.uiState.value.selectedItem!!.id)
        assertTrue("replay allowed when not airing", home.uiState.value.selectedItem!!.canReplay)
        Screen.click(activity.window.decorView, "Bulls at Tides")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("linear_p-live-1", home.uiState.value.selectedItem!!.id)
        assertEquals("shell", activity.navController.currentDestination?.route)
        assertEquals(opened + 2, events.count { it == EpgViewed("ch1", "MiLB Live") })
        // The EPG keeps focus on the last program whose details were opened.
        assertEquals("p-live-1", viewModel<EpgViewModel>(activity).uiState.value.focusedProgramId)
        Screen.click(activity.window.decorView, "Prospect Report")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(EpgViewed("ch2", "Prospects TV") in events)
        val entry = activity.navController.currentBackStackEntry!!
        assertEquals("player/{programId}", entry.destination.route)
        assertEquals("linear_p-live-2", entry.arguments?.getString("programId"))
        // The airing program plays on its channel's stream
        val bg = (activity.application as MainApplication).component.backgroundPlayer.get()
        assertEquals("https://streams.example/ch2.m3u8", bg.request.value?.url)
    }
}
