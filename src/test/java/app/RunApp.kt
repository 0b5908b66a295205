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
 * Starts the app under Robolectric: `mvn test -Dtest=RunApp [-Drun.seconds=N]`.
 * Builds MainActivity (MainApplication from the manifest first), runs the main looper for N seconds of virtual
 * time, writes target/screenshots/start.png and prints the texts on screen. Left out of the plain `mvn test`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-television-mdpi")
class RunApp {
    @Test fun run() {
        val seconds = (System.getProperty("run.seconds") ?: "5").toLong()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        val activity = controller.get()
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val out = File("target/screenshots/start.png").apply { parentFile.mkdirs() }
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("RunApp: ran ${seconds}s of virtual time; route ${activity.navController.currentDestination?.route}")
        println("RunApp: texts on screen: ${Screen.texts(activity)}")
        println("RunApp: screenshot ${view.width}x${view.height} -> ${out.absolutePath}")
        // The account panel (the shell's profile overlay), then the login route's phone sign-in (issue 8)
        val store = activity.navController.getBackStackEntry("shell").viewModelStore
        store.keys().firstNotNullOf { store[it] as? app.player.HomeViewModel }.openProfile()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        shot(activity, "account")
        activity.navController.navigate("login?loginSource=profile_button")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        shot(activity, "login")
        controller.pause().stop().destroy()
        org.koin.core.context.stopKoin()
    }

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
            val server = configserver.ConfigServer(java.nio.file.Paths.get("stubs/data/receiver-config.json"))
            System.setProperty("receiver.config.url", server.baseUrl() + "/config")
            println("RunApp: receiver config server at ${server.baseUrl()}")
        }
    }
}
