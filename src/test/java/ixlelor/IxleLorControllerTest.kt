/*
 * Drives the app's IxleLorController inside a Robolectric activity by attaching it to plain
 * FrameLayouts and sending the local broadcasts its status receiver listens for. Every broadcast
 * is followed by idling the main looper, so the receiver and any main-thread work it posts have
 * run before the asserts. Each test uses the controller held by the MainApplication component, and
 * stop tears it down before the activity is destroyed and Koin is stopped.
 */
package ixlelor

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.FrameLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.provider.MainApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import model.LogEntry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import overlay.OverlayView
import player.EaseLiveFailed
import player.EaseLiveReady
import player.OverlayClosed
import settings.EaseLiveConfig

/** The IxleLor overlay's controller as the app builds it, and its status receiver (StatusReceiver kind 10). */
@RunWith(RobolectricTestRunner::class)
class IxleLorControllerTest {
    private lateinit var activityController: ActivityController<Activity>
    private lateinit var activity: Activity
    private lateinit var container: FrameLayout
    /**
     * SupervisorJob keeps one failing collector from cancelling the others, and Main.immediate
     * starts a launched collector at once on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * Robolectric's paused main looper runs posted tasks only when it is idled.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun send(intent: Intent) {
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent)
        idle()
    }

    private fun appController() = (activity.application as MainApplication).component.sessionController.get()

    @Before fun start() {
        // setup() takes the activity through create, start, post-create and resume, so the
        // activity is resumed before any controller is attached.
        activityController = Robolectric.buildActivity(Activity::class.java).setup()
        activity = activityController.get()
        container = FrameLayout(activity)
    }

    @After fun stop() {
        appController().teardown()
        scope.cancel()
        activityController.pause().stop().destroy()
        idle()
        // Koin's global context is stopped last so that the next test's application can start it
        // again.
        stopKoin()
    }

    @Test fun anEnabledItemMountsTheOverlayAndAMisconfiguredOneFallsToAnError() {
        val controller = appController()
        controller.attach2(activity, container, "819138")
        idle()
        // An event id mounts an OverlayView as the container's first child, loading that program
        // directly rather than the fallback.
        assertTrue(container.getChildAt(0) is OverlayView)
        assertEquals("819138", (container.getChildAt(0) as OverlayView).programId)
        assertFalse(controller.usingFallback)
        assertEquals(ItemCache.Loading, controller.state.value)
        // Without an event id the configured static program is loaded
        val other = FrameLayout(activity)
        // A null event id makes the controller move the overlay: the first container empties and
        // the new one loads the static program.
        controller.attach2(activity, other, null)
        idle()
        assertEquals(0, container.childCount)
        assertEquals("static", (other.getChildAt(0) as OverlayView).programId)
        assertTrue(controller.usingFallback)
        // The same target with another program loads that program
        controller.attach2(activity, other, "819139")
        idle()
        assertEquals("819139", (other.getChildAt(0) as OverlayView).programId)

        // A config the controller rejects mounts nothing and ends in Error instead of Loading.
        val misconfigured = IxleLorController(EaseLiveConfig("account", "", "static", "prod"), scope)
        val third = FrameLayout(activity)
        misconfigured.attach2(activity, third, "819138")
        idle()
        assertEquals(0, third.childCount)
        assertTrue(misconfigured.state.value is ItemCache.Error)
    }

    @Test fun readyMakesTheOverlayReadyAndAFatalErrorIsRetriedOnceWithTheStaticProgram() {
        val controller = appController()
        controller.attach2(activity, container, "819138")
        idle()
        send(Intent("ixlelor.ready"))
        assertEquals(ItemCache.Ready, controller.state.value)
        assertEquals(EaseLiveReady, controller.status.value)

        val first = container.getChildAt(0)
        // A LogEntry whose first field is 100 is fatal here: the controller retries once with the
        // static program in a new view, back in Loading.
        send(Intent("ixlelor.error").putExtra("error", LogEntry(100, 201, 301, "page failed")))
        assertTrue(controller.hasRetried)
        assertEquals("static", controller.programId)
        assertEquals(ItemCache.Loading, controller.state.value)
        assertNotSame(first, container.getChildAt(0))
        // A warning changes nothing; the second fatal error is final
        send(Intent("ixlelor.error").putExtra("error", LogEntry(101, 201, 301, "slow")))
        assertEquals(ItemCache.Loading, controller.state.value)
        send(Intent("ixlelor.error").putExtra("error", LogEntry(100, 201, 301, "page failed")))
        assertEquals(ItemCache.Error("page failed"), controller.state.value)
        assertEquals(EaseLiveFailed("page failed"), controller.status.value)
        // After the final error the bridge is released as well.
        assertNull(controller.bridge)
    }

    @Test fun bridgeMessagesMoveTheStatsSidebarTheVideoScaleAndTheAppStatus() {
        val controller = appController()
        controller.attach2(activity, container, "819138")
        idle()
        val closed = ArrayList<Any>()
        // Collection starts at once on Main.immediate, so every event from the messages below is
        // caught.
        scope.launch { controller.overlayEvents.events.collect { closed.add(it) } }
        fun message(json: String) = send(Intent("ixlelor.bridge.message").putExtra("jsonString", json))

        message("""{"event":"overlay.status","metadata":{"showing":{"liveStatsSideBar":true}}}""")
        assertTrue(controller.statsOpen)
        message("""{"event":"overlay.status","metadata":{"showing":{"liveStatsSidebar":false}}}""")
        // Opening the sidebar adds no event; only its closing sends OverlayClosed.
        assertEquals(listOf<Any>(OverlayClosed), closed)

        // targetScale is set first because a scaled ui.status applies it. An unscaled one keeps
        // the 250 but returns to 1 by 1 with no offset.
        controller.targetScale = VideoScale(0.7f, 0.7f, 0f, 0f, 250)
        message("""{"event":"ui.status","metadata":{"uiReady":true,"isVideoScaled":true}}""")
        assertTrue(controller.uiReady.value)
        assertEquals(VideoScale(0.7f, 0.7f, 0f, 0f, 250), controller.videoScale.value)
        message("""{"event":"ui.status","metadata":{"isVideoScaled":false}}""")
        assertEquals(VideoScale(1f, 1f, 0f, 0f, 250), controller.videoScale.value)
        // Non-JSON text must not throw, since the test goes on after it.
        message("not json")

        send(Intent("ixlelor.bridge.app.status").putExtra("status", "hidden"))
        assertEquals(ViewState.HIDDEN, controller.enabledState.value)
        // hidden only makes the overlay INVISIBLE; it stays in the container.
        assertEquals(android.view.View.INVISIBLE, container.getChildAt(0).visibility)
        send(Intent("ixlelor.bridge.app.status").putExtra("status", "disabled"))
        assertEquals(ViewState.DISABLED, controller.enabledState.value)
        // disabled also drops the bridge.
        assertNull(controller.bridge)
    }
}
