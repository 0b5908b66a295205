/*
 * Runs the whole app under Robolectric with native graphics to make screenshots and print what is
 * on screen; it asserts nothing. startConfigServer runs once before the test and points the
 * receiver config, catalogue API and viewer-count settings at local servers through system
 * properties. These must exist before MainApplication reads them. run advances the looper in small
 * steps with real sleeps, can click a hub, then draws the decor view into PNGs for the start,
 * account and login screens. On request it also does the same for the player route. It ends by
 * destroying the activity and stopping Koin itself, since there is no tearDown.
 */
package app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Starts the app under Robolectric: `mvn test -Dtest=RunApp [-Drun.seconds=N] [-Drun.hub=Guide]` (a hub to choose from
 * the menu before the screenshot).
 * Starts the stand-in servers (stubs/), then builds MainActivity (MainApplication from the manifest first), runs the main looper for N seconds of virtual
 * time, writes target/screenshots/start.png and prints the texts on screen. Left out of the plain `mvn test`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-television-mdpi")
class RunApp {
    @Test fun run() {
        // Defaults to 5 seconds; toLong throws on a value that is not a number.
        val seconds = (System.getProperty("run.seconds") ?: "5").toLong()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // In steps, with a little real time each, so that answers of the local servers arrive on the way
        repeat((seconds * 10).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        val activity = controller.get()
        System.getProperty("run.hub")?.let { hub ->
            Screen.click(activity.window.decorView, hub)
            // 30 steps of 100 ms add three virtual seconds for the chosen hub to load.
            repeat(30) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
            }
        }
        val view = activity.window.decorView
        // The bitmap takes the size of the decor view that setup laid out; createBitmap throws if
        // that size is zero.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // mkdirs creates target/screenshots here, and shot and the player screenshot rely on it
        // already existing.
        val out = File("target/screenshots/start.png").apply { parentFile.mkdirs() }
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("RunApp: ran ${seconds}s of virtual time; route ${activity.navController.currentDestination?.route}")
        println("RunApp: texts on screen: ${Screen.texts(activity)}")
        println("RunApp: screenshot ${view.width}x${view.height} -> ${out.absolutePath}")
        // The account panel (the shell's profile overlay), then the login route's phone sign-in
        val store = activity.navController.getBackStackEntry("shell").viewModelStore
        store.keys().firstNotNullOf { store[it] as? app.player.HomeViewModel }.openProfile()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        shot(activity, "account")
        // The login route takes its source as a query argument.
        activity.navController.navigate("login?loginSource=profile_button")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        shot(activity, "login")
        // -Drun.player=true: then opens the player route for a sample live item, as the shell's Play does
        if (System.getProperty("run.player") == "true") {
            val item = app.model.ContentItem(id = "sample-live", title = "Sample live channel", isLive = true,
                streamUrl = "https://streams.example/sample.m3u8", channelId = "ch1")
            (activity.application as app.provider.MainApplication).component.itemCache.get().put(item)
            activity.navController.navigate("player/${item.id}")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            // Draws the player screen into the start screenshot's bitmap again, so it has the same
            // size.
            view.draw(Canvas(bitmap))
            val player = File("target/screenshots/player.png")
            player.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("RunApp: route ${activity.navController.currentDestination?.route}; texts: ${Screen.texts(activity)}")
            println("RunApp: screenshot -> ${player.absolutePath}")
            // Two more virtual seconds, with real sleeps, give the viewer-count socket time to
            // connect and receive counts.
            repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
            val socket = (activity.application as app.provider.MainApplication).component.viewerCountSocket.get()
            println("RunApp: viewer counts from the socket: ${socket.counts.value}")
        }
        controller.pause().stop().destroy()
        org.koin.core.context.stopKoin()
    }

    /**
     * Draws the decor view as it is now into a new bitmap and writes it under its name.
     */
    private fun shot(activity: MainActivity, name: String) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val out = File("target/screenshots/$name.png")
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("RunApp: $name texts: ${Screen.texts(activity)} -> ${out.absolutePath}")
    }

    companion object {
        /** The cast receiver's stand-in config server, started before the app so its config URL points here. */
        @org.junit.BeforeClass @JvmStatic fun startConfigServer() {
            // Started before the class's application exists, so the property below is already set
            // when it is read.
            val server = configserver.ConfigServer(java.nio.file.Paths.get("stubs/data/receiver-config.json"))
            // The config address is the server's base URL with /config appended.
            System.setProperty("receiver.config.url", server.baseUrl() + "/config")
            println("RunApp: receiver config server at ${server.baseUrl()}")
            // The stand-in catalogue API (Home sections, rails, channels, saved ids), and the app's API setting at it
            val catalogue = catalogserver.CatalogServer(java.nio.file.Paths.get("stubs/data/catalogue.json"))
            // The same app.api.url property the route tests set; here it points at the catalogue
            // server.
            System.setProperty("app.api.url", catalogue.baseUrl())
            println("RunApp: catalogue server at ${catalogue.baseUrl()}")
            // The stand-in viewer-count socket server, and the app's viewers.url setting at it
            val viewers = viewerserver.ViewerCountServer(java.nio.file.Paths.get("stubs/data/viewers.json"))
            System.setProperty("viewers.url", viewers.url())
            println("RunApp: viewer-count server at ${viewers.url()}")
        }
    }
}
