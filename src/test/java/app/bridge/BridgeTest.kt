/*
 * Builds a bare Activity with a PlayerHolder and a BridgePlugin and checks how player and app
 * broadcasts reach the holder's web view as JavaScript. It also checks how the page's media
 * permission requests are answered. send posts through IntentValidator and drains the main looper,
 * so the receivers have run before the assertions, and lastScript reads the shadow web view's last
 * evaluated script. Events that arrive before the bridge is ready wait, the latest per event,
 * until the page answers the bridge script or a 30 s timeout marks the bridge ready.
 */
package app.bridge

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.PermissionRequest
import intents.IntentValidator
import model.PlayerState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import player.PlayerHolder
import java.time.Duration

/** The overlay's web view and its bridge, joined through the app's local broadcasts as the player starts them. */
@RunWith(RobolectricTestRunner::class)
class BridgeTest {
    private lateinit var activity: Activity
    private lateinit var holder: PlayerHolder
    private lateinit var plugin: BridgePlugin
    /**
     * The page the holder loads; the permission request below uses the same origin.
     */
    private val pageUrl = "http://127.0.0.1/overlay.html"

    private fun send(intent: Intent) {
        IntentValidator.send(activity, intent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun lastScript() = shadowOf(holder.webView).lastEvaluatedJavascript

    private lateinit var controller: org.robolectric.android.controller.ActivityController<Activity>

    @Before fun start() {
        controller = Robolectric.buildActivity(Activity::class.java).setup()
        activity = controller.get()
        holder = PlayerHolder(activity, 0, pageUrl)
        plugin = BridgePlugin(activity, holder, 0)
        // Every test starts with the player announcing it is ready.
        send(Intent("ixlelor.player.ready"))
    }

    // The app's Koin context, started by MainApplication, goes with each test's application
    @After fun stop() {
        plugin.destroy()
        holder.destroy()
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        stopKoin()
    }

    @Test fun playerEventsReachThePageOnceItIsReady() {
        val web = shadowOf(holder.webView)
        assertNotNull(web.getJavascriptInterface("IxleLorAndroid"))
        assertEquals(pageUrl, web.lastLoadedUrl)

        // Two states arrive before the page finishes, and only the later one, playing, is sent
        // once the bridge opens.
        send(Intent("ixlelor.player.state").putExtra("state", PlayerState.PAUSED))
        send(Intent("ixlelor.player.state").putExtra("state", "playing"))
        // Finishing the page makes the holder evaluate the bridge script.
        web.webViewClient.onPageFinished(holder.webView, pageUrl)
        shadowOf(Looper.getMainLooper()).idle()
        // The page got the bridge script; until it answers, the latest state per event waits
        assertEquals(plugin.jsInterface!!.getBridgeScript(), lastScript())
        // 29 s is one second short of the timeout, so the bridge is not yet ready.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29))
        assertFalse(holder.bridgeReady)

        // No answer in 30 s: the timeout sends what is queued
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(holder.bridgeReady)
        assertEquals("window.WebViewBridge && WebViewBridge.onMessage('{\"event\":\"player.state\",\"metadata\":{\"state\":\"playing\"}}');", lastScript())

        send(Intent("ixlelor.player.time").putExtra("timecode", 5000L))
        // The first time event sets initial and max to the same timecode, as there is no earlier
        // one.
        assertEquals("window.WebViewBridge && WebViewBridge.onMessage('{\"event\":\"player.time\",\"metadata\":{\"timecode\":5000,\"initialTimecode\":5000,\"maxTimecode\":5000}}');", lastScript())
        // A message from the app goes to the page as it is, with its quotes escaped
        send(Intent("ixlelor.app.message").putExtra("jsonString", "{\"text\":\"it's\"}"))
        // The single quote is escaped because the JSON is placed inside a single-quoted JavaScript
        // string.
        assertEquals("window.WebViewBridge && WebViewBridge.onMessage('{\"text\":\"it\\'s\"}');", lastScript())
        // A language without its available list sends the current one as the only available entry
        send(Intent("ixlelor.app.language").putExtra("language", "xx"))
        assertTrue(lastScript(), lastScript().contains("\"available\":[\"xx\"]"))
    }

    @Test fun anEventForAnotherInstanceIsIgnored() {
        shadowOf(holder.webView).webViewClient.onPageFinished(holder.webView, pageUrl)
        // Thirty seconds passes the bridge timeout, so later events go straight to the page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        // Instance id 2 differs from the 0 this holder and plugin were built with, so the event is
        // dropped; the same event without the extra is taken.
        send(Intent("ixlelor.player.volume").putExtra("volume", 40).putExtra(IntentValidator.EXTRA_INSTANCE_ID, 2))
        assertFalse(lastScript().contains("player.volume"))
        send(Intent("ixlelor.player.volume").putExtra("volume", 40))
        assertTrue(lastScript().contains("{\"volume\":40}"))
    }

    /**
     * Asks for microphone and camera from the page's origin and records what grant receives.
     */
    private class Request : PermissionRequest() {
        var granted: List<String>? = null
        override fun getOrigin(): Uri = Uri.parse("http://127.0.0.1/")
        override fun getResources() = arrayOf(RESOURCE_AUDIO_CAPTURE, RESOURCE_VIDEO_CAPTURE)
        override fun grant(resources: Array<out String>) { granted = resources.toList() }
        override fun deny() {}
    }

    @Test fun thePageGetsMicrophoneAndCameraOnlyWhenTheAppHoldsThem() {
        val chrome = shadowOf(holder.webView).webChromeClient
        val first = Request()
        // With neither permission held, grant is still called, with an empty list.
        chrome.onPermissionRequest(first)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<String>(), first.granted)

        // The app holds only the audio permission, so only audio capture passes, and the holder
        // keeps no pending request afterwards.
        shadowOf(activity.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val second = Request()
        chrome.onPermissionRequest(second)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(PermissionRequest.RESOURCE_AUDIO_CAPTURE), second.granted)
        assertTrue(holder.webView!!.permissionRequests.isEmpty())
    }
}
