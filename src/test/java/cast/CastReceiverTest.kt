/*
 * Starts the app's cast receiver under Robolectric and drives it as a phone would: load, play,
 * pause, seek and stop go straight into the media manager callbacks of CastReceiverContext, custom
 * channel messages go through onMessageReceived, and what the receiver sends back is read from
 * sentMessages as JSON. A local config server, started once for the class and reached through a
 * system property, serves the receiver config, can fail the next few config requests, times them
 * and collects metrics posts. Process-wide singletons are cleared before the class and after every
 * test, so each app built next fetches config and registers receivers from scratch. Most tests
 * first wait in screen() for the fetched config to set up the receiver's components.
 */
package cast

import adapters.PlaybackSession
import adapters.PlaybackSessions
import adapters.ReadyApp
import advertising.AppLifecycleObserver
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.MainActivity
import app.config.ConfigManager
import app.config.SdkMode
import app.provider.MainApplication
import app.support.CommandCallback
import cast.extensions.MetricsAdapter
import cast.extensions.ScreenController
import cast.extensions.VideoSanitizer
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.RequestData
import com.google.android.gms.cast.tv.CastReceiverContext
import com.google.android.gms.cast.tv.media.SeekRequestData
import com.google.android.gms.common.images.WebImage
import com.valsafen.android.internal.player.PlayerActionRunnable
import com.valsafen.android.internal.player.PlayerImpl
import command.Command
import command.CommandError
import command.ResultCallback2
import configserver.ConfigServer
import core.SharedComponent
import launcher.VideoLauncher
import metrics.MetricsEvent
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild
import player.PlayerAdapter
import playback.VideoPlayer
import video.VideoInfo
import video.VideoStatus
import java.nio.file.Paths
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The cast receiver from the app's start, with the Cast stand-in playing the sender and the stand-in config server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-television-mdpi")
class CastReceiverTest {
    /**
     * BeforeClass and AfterClass need static methods, so the server and its setup live in the
     * companion with JvmStatic.
     */
    companion object {
        lateinit var server: ConfigServer

        @BeforeClass @JvmStatic fun startServer() {
            server = ConfigServer(Paths.get("stubs/data/receiver-config.json"))
            System.setProperty("receiver.config.url", server.baseUrl() + "/config")
            // Clearing here also covers apps built by test classes that ran earlier in the same
            // process.
            freshProcess()
        }

        /**
         * The receiver's process-wide state as a new process has it, so that the app built next neither joins a config
         * fetch that an earlier app (of this class or one run before it) started, nor reaches that app's receivers.
         */
        fun freshProcess() {
            ConfigManager.instance = null
            SharedComponent.context = null
            // Reflection sets each private static field to null, so the next getInstance builds a
            // new object instead of returning the old app's.
            for ((owner, field) in listOf(LocalBroadcastManager::class.java to "mInstance", CastReceiverContext::class.java to "instance")) {
                owner.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
            }
        }

        @AfterClass @JvmStatic fun stopServer() {
            server.stop()
            System.clearProperty("receiver.config.url")
        }
    }

    @After fun tearDown() {
        stopKoin()
        freshProcess()
    }

    /**
     * Between checks it idles the main looper and sleeps 20 ms, so both posted main-thread work
     * and background threads can move on; after 10 s it fails with the name it was given.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The receiver's screen controller once the fetched config has set up its components. */
    private fun screen(): ScreenController {
        val app = RuntimeEnvironment.getApplication() as MainApplication
        val screen = app.castReceiver.getCore() as ScreenController
        // client stays null until the fetched config has set up the components, so every later
        // call on it depends on this wait.
        waitFor("the receiver's components") { screen.client != null }
        return screen
    }

    /**
     * Calls the load callback directly, the way a sender's load would arrive; positionMs becomes
     * the request's current time, and the guid travels in custom data. Stream types 1 and 2 are
     * MediaInfo's buffered and live types.
     */
    private fun load(guid: String, positionMs: Long, streamType: Int = 1) {
        val metadata = MediaMetadata().apply {
            putString("com.google.android.gms.cast.metadata.TITLE", "Title $guid")
            addImage(WebImage(Uri.parse("https://img.example/$guid.png")))
        }
        val media = MediaInfo.Builder("https://video.example/$guid.m3u8").setMetadata(metadata).setStreamType(streamType)
            .setCustomData(JSONObject().put("guid", guid)).build()
        CastReceiverContext.getInstance().mediaManager.loadCallback
            .onLoad("sender-1", MediaLoadRequestData.Builder().setMediaInfo(media).setCurrentTime(positionMs).build())
    }

    private class FakePlayer(val guid: String) : VideoPlayer {
        val calls = mutableListOf<String>()
        override fun play() { calls += "play" }
        override fun pause() { calls += "pause" }
        override fun seekTo(positionSeconds: Double) { calls += "seek $positionSeconds" }
        /**
         * The fixed position 10 000 and duration 60 000 are what the status test later reads back
         * as po and du.
         */
        override fun getVideoStatus() = VideoStatus(5).apply { position = 10_000; duration = 60_000; guid = this@FakePlayer.guid }
    }

    private fun video(guid: String) = VideoInfo().apply { this.guid = guid; title = "Title $guid" }

    /**
     * Each sent message is an array whose first element is the namespace and third the JSON body,
     * which is parsed here.
     */
    private fun sentStatuses() = CastReceiverContext.getInstance().sentMessages.map { JSONObject(it[2]) }

    @Test fun loadFromPhoneStartsTheVideoOrQueuesItUntilTheAppIsReady() {
        val screen = screen()
        load("guid-1", 5_000)
        // With no app ready yet, the load is kept as pendingStart with its video and start
        // position instead of being played.
        waitFor("the pending start") { screen.appAdapter.pendingStart != null }
        assertEquals("guid-1", screen.appAdapter.pendingStart!!.video.guid)
        assertEquals(5_000L, screen.appAdapter.pendingStart!!.positionMs)

        val started = mutableListOf<Pair<VideoInfo, Long>>()
        // Once an app is set, the next load launches at once, with title and content URL taken
        // from the MediaInfo.
        screen.appAdapter.appHolder.app = ReadyApp(VideoLauncher { video, position -> started += video to position })
        load("guid-2", 0)
        waitFor("START_VIDEO") { started.isNotEmpty() }
        assertEquals("guid-2", started[0].first.guid)
        assertEquals("Title guid-2", started[0].first.title)
        assertEquals("https://video.example/guid-2.m3u8", started[0].first.contentUrl)
    }

    @Test fun aLoadOpensThePlayerRouteOnTheAppsPlayerWhichThePhonePausesAndStops() {
        val screen = screen()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // A load before the app is ready would only be queued, so the test waits for the activity
        // to register itself first.
        waitFor("the app ready for starts") { screen.appAdapter.appHolder.app != null }
        load("live-7", 0, streamType = 2)
        waitFor("the player route") { activity.navController.currentBackStackEntry?.arguments?.getString("programId") == "live-7" }
        val bg = (activity.application as MainApplication).component.backgroundPlayer.get()
        // The URL and title on the background player's request come from the live load.
        assertEquals("https://video.example/live-7.m3u8", bg.request.value?.url)
        assertEquals("Title live-7", bg.request.value?.item?.title)

        // Without a licence the SDK's player holds play / pause until a source is set: after the pause it holds that
        val commands = CastReceiverContext.getInstance().mediaManager.commandCallback
        commands.onPause("sender-1", RequestData())
        val held = PlayerImpl::class.java.getDeclaredField("pendingActions").apply { isAccessible = true }.get(bg.player)
        assertEquals(listOf(1), (held as List<*>).map { (it as PlayerActionRunnable).action })

        // The phone's stop ends the session: back to the shell, and the sender hears the video was interrupted
        CastReceiverContext.getInstance().sentMessages.clear()
        // sentMessages was cleared just before, so the last status sent must be the one caused by
        // this stop.
        commands.onStop("sender-1", RequestData())
        waitFor("the shell") { activity.navController.currentDestination?.route == "shell" }
        // The stop also clears the current playback session.
        assertEquals(null, PlaybackSessions.current.value)
        assertEquals("INTERRUPTED", sentStatuses().last().getJSONObject("b").getJSONObject("vstatus").getString("st"))
        // Destroying the activity and draining the looper keeps its work from reaching the next
        // test.
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5))
    }

    @Test fun remoteControlDrivesThePlayerAndTheStatusGoesBackAsJson() {
        val screen = screen()
        val player = FakePlayer("guid-1")
        CastReceiverContext.getInstance().sentMessages.clear()
        screen.client.setPlayerAdapter(video("guid-1"), PlayerAdapter(player))
        val startedAt = android.os.SystemClock.uptimeMillis()
        waitFor("a status") { sentStatuses().any { it.getJSONObject("b").has("vstatus") } }
        // The first status must arrive within 750 ms of setting the adapter.
        assertTrue(android.os.SystemClock.uptimeMillis() - startedAt <= 750)
        val sent = CastReceiverContext.getInstance().sentMessages.first()
        assertEquals("urn:x-cast:tv.vizbee.sync", sent[0])
        val status = JSONObject(sent[2]).getJSONObject("b").getJSONObject("vstatus")
        assertEquals("PLAYING", status.getString("st"))
        assertEquals(10_000, status.getInt("po"))
        assertEquals(60_000, status.getInt("du"))

        val commands = CastReceiverContext.getInstance().mediaManager.commandCallback
        commands.onPause("sender-1", RequestData())
        commands.onSeek("sender-1", SeekRequestData(30_000L, null))
        commands.onPlay("sender-1", RequestData())
        // Commands reach the player in the order sent, and the 30 000 ms seek arrives as 30.0
        // seconds.
        assertEquals(listOf("pause", "seek 30.0", "play"), player.calls)

        CastReceiverContext.getInstance().sentMessages.clear()
        // Resetting the adapter reports the video as interrupted to the sender.
        screen.client.resetPlayerAdapter(true)
        assertEquals("INTERRUPTED", sentStatuses().last().getJSONObject("b").getJSONObject("vstatus").getString("st"))
    }

    @Test fun switchingVideoStopsTheCurrentOneBeforeStartingTheNext() {
        val screen = screen()
        val events = mutableListOf<String>()
        screen.appAdapter.appHolder.app = ReadyApp(VideoLauncher { video, _ -> events += "start ${video.guid}" })
        // The app stops its session and resets the player adapter when a sender stops the video.
        PlaybackSessions.current.value = PlaybackSession { events += "stop"; screen.client.resetPlayerAdapter(false) }
        screen.client.setPlayerAdapter(video("guid-a"), PlayerAdapter(FakePlayer("guid-a")))
        // The load comes only after the client reports ready with guid-a's adapter in place, so
        // there is a current video to stop.
        waitFor("the status monitor") { screen.client.isReady }
        load("guid-b", 0)
        waitFor("the switch") { events.size >= 2 }
        // Stop comes before start: the current session ends before the next video launches.
        assertEquals(listOf("stop", "start guid-b"), events)
        // PlaybackSessions is shared, so the test clears the session it set.
        PlaybackSessions.current.value = null
    }

    @Test fun failingConfigFetchIsRetriedAfterOneThenTwoSecondsThenInactive() {
        screen()
        val manager = ConfigManager.getInstance()
        assertEquals(SdkMode.ACTIVE, manager.sdkMode)
        assertEquals("tv-app-receiver", manager.keyValue)
        // Only this fetch's request times are kept, and the next three config requests fail.
        server.configRequestTimes.clear()
        server.failNext.set(3)
        val done = CountDownLatch(1)
        var error: CommandError? = null
        manager.fetchConfigInfo(object : ResultCallback2 {
            override fun onSuccess(data: Any?) = done.countDown()
            override fun onError(e: CommandError) { error = e; done.countDown() }
        })
        assertTrue(done.await(10, TimeUnit.SECONDS))
        assertEquals("GENERIC_ERROR", error!!.code)
        assertEquals(SdkMode.INACTIVE, manager.sdkMode)
        val times = server.configRequestTimes.map { TimeUnit.NANOSECONDS.toMillis(it) }
        // Three attempts in all: the first and two retries.
        assertEquals(3, times.size)
        // The windows allow about 900 ms of slack around waits of one and two seconds; after the
        // third failure the callback gets GENERIC_ERROR and the mode turns INACTIVE.
        assertTrue("first wait ${times[1] - times[0]} ms", times[1] - times[0] in 900..1900)
        assertTrue("second wait ${times[2] - times[1]} ms", times[2] - times[1] in 1900..2900)
    }

    @Test fun aCommandThatDoesNotAnswerTimesOut() {
        val command = object : Command() {
            override fun runCommand(callback: CommandCallback) {}
        }
        // runCommand never calls back, so the only way done can count down is the 100 ms timeout
        // reporting an error.
        command.timeoutMillis = 100
        val done = CountDownLatch(1)
        var error: CommandError? = null
        command.execute(object : ResultCallback2 {
            override fun onSuccess(data: Any?) = done.countDown()
            override fun onError(e: CommandError) { error = e; done.countDown() }
        })
        assertTrue(done.await(5, TimeUnit.SECONDS))
        assertEquals("EXCEEDED_TIMEOUT", error!!.code)
    }

    @Test fun metricsAreQueuedWhileDisabledThenRoutedByTheConfigFilters() {
        screen()
        waitFor("SCREEN_LAUNCHED at the endpoint") { server.metrics.any { it.startsWith("/metrics/mixpanel") && it.contains("SCREEN_LAUNCHED") } }
        assertTrue(server.metrics.first { it.startsWith("/metrics/mixpanel") }.contains("stand-in-token"))

        val metrics = MetricsAdapter(0)
        metrics.logEvent(MetricsEvent.SCREEN_TV_SIGNIN, JSONObject().put("USER_ID", "user-7"))
        // The event was logged while the adapter was disabled; after 300 ms nothing carrying
        // user-7 has reached the server.
        Thread.sleep(300)
        assertFalse(server.metrics.any { it.contains("user-7") })
        metrics.enable()
        waitFor("the sign-in event") { server.metrics.any { it.contains("user-7") } }
        // Once enabled, the queued event is sent exactly once, and only to the screen endpoint.
        assertTrue(server.metrics.single { it.contains("user-7") }.startsWith("/metrics/screen"))

        // A sender's hello is a remote connection; both endpoints' filters take it.
        CastReceiverContext.getInstance().onMessageReceived("urn:x-cast:tv.vizbee.sync", "sender-9",
            JSONObject().put("t", "req").put("n", "hello").put("r", JSONObject().put("d", JSONObject().put("model", "phone"))).toString())
        // A count of two means one post per endpoint.
        waitFor("SCREEN_REMOTE_CONNECTED") { server.metrics.count { it.contains("SCREEN_REMOTE_CONNECTED") } == 2 }
        // A sign-in event from the phone becomes SCREEN_TV_SIGNIN with the user's id.
        val signin = JSONObject().put("type", "tv.vizbee.homesign.signin")
            .put("data", JSONObject().put("authInfo", JSONObject().put("userId", "user-42")))
        CastReceiverContext.getInstance().onMessageReceived("urn:x-cast:tv.vizbee.sync", "sender-9",
            JSONObject().put("t", "req").put("n", "event").put("b", signin).toString())
        waitFor("SCREEN_TV_SIGNIN") { server.metrics.any { it.contains("SCREEN_TV_SIGNIN") && it.contains("user-42") } }
    }

    @Test fun fireTvAdvertisingIdComesFromSettingsAndIsRefreshedOnForeground() {
        // With this manufacturer set, the advertising id and limit_ad_tracking are read from
        // Settings.Secure; the flag 1 shows up as "true".
        ShadowBuild.setManufacturer("Amazon")
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        Settings.Secure.putString(resolver, "advertising_id", "fire-ad-1")
        Settings.Secure.putInt(resolver, "limit_ad_tracking", 1)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor("the first id") { AppLifecycleObserver.instance.advertisingId == "fire-ad-1" && AppLifecycleObserver.instance.limitAdTracking == "true" }

        Settings.Secure.putString(resolver, "advertising_id", "fire-ad-2")
        Settings.Secure.putInt(resolver, "limit_ad_tracking", 0)
        // Stopping and restarting the activity brings the app back to the foreground, which must
        // pick up the new id and the flag 0 as "false".
        activity.pause().stop()
        activity.start()
        waitFor("the refreshed id") { AppLifecycleObserver.instance.advertisingId == "fire-ad-2" && AppLifecycleObserver.instance.limitAdTracking == "false" }
        // The activity goes and the main looper drains, so that no Compose dispatch is left queued for the next test
        activity.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5))
    }

    @Test fun sanitizerFillsGapsAndDerivesEndStates() {
        // An empty previous status and cached bounds of -1 leave nothing known before the first
        // status.
        val sanitizer = VideoSanitizer().apply { previousVideo = VideoStatus(); cachedStart = -1; cachedEnd = -1 }
        val first = VideoStatus(5).apply { position = 5_000; duration = 60_000 }
        // The first status, at 5 000 of 60 000, is accepted.
        assertTrue(sanitizer.sanitize(first, false, true))
        // A missing position and duration come from the last known ones.
        val gap = VideoStatus(5).apply { position = 0; duration = 0 }
        sanitizer.sanitize(gap, false, true)
        assertEquals(5_000, gap.position)
        assertEquals(60_000, gap.duration)
        // Within 2 s of the end counts as finished, and what follows a finish is state 11.
        val end = VideoStatus(5).apply { position = 58_500; duration = 60_000 }
        sanitizer.sanitize(end, false, true)
        // 58 500 of 60 000 is 1.5 s from the end, inside the 2 s margin, so the state becomes 9.
        assertEquals(9, end.state)
        val after = VideoStatus(5).apply { position = 59_000; duration = 60_000 }
        sanitizer.sanitize(after, false, true)
        // The next status after that finish, at 59 000, becomes state 11.
        assertEquals(11, after.state)
        // Interrupted right after "not started" is dropped.
        val fresh = VideoSanitizer().apply { previousVideo = VideoStatus(10) }
        assertFalse(fresh.sanitize(VideoStatus(8), false, false))
    }
}
