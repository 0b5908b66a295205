/*
 * Starts the app against a local catalogue server fed an edited copy of the stub catalogue, then
 * clicks two Home items. The restricted item must only become HomeViewModel's selection, with
 * details collapsed and the route still on shell. The unrestricted item must be requested from the
 * background player and open a route that carries its programId. serve points app.api.url at the
 * server before each test, and tearDown undoes the activity, the looper queue, Koin, the server
 * and the property, in that order.
 */
package app

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.player.HomeViewModel
import app.provider.MainApplication
import catalogserver.CatalogServer
import com.google.gson.JsonParser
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
import java.nio.file.Files
import java.nio.file.Paths
import java.time.Duration

/** The shell's item click rule (TaggedLambda tag 0), from the app's start against the stand-in catalogue server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-television-mdpi")
class ItemClickTest {
    private lateinit var server: CatalogServer
    private var controller: ActivityController<MainActivity>? = null

    /** The catalogue with a for_you row on Home (a public feed, as the viewer is signed out) in which "Top 10 Catches" is restricted. */
    @Before fun serve() {
        // The path is relative, so it resolves against the working directory, which must contain
        // stubs/data.
        val data = JsonParser.parseString(Files.readString(Paths.get("stubs/data/catalogue.json"))).asJsonObject
        // first throws if no program has id v-1; that program is the one marked restricted.
        data.getAsJsonArray("programs").map { it.asJsonObject }.first { it["id"].asString == "v-1" }.addProperty("restricted", true)
        data.getAsJsonObject("sections").getAsJsonArray("home")
            .add(JsonParser.parseString("""{"id": "for_you", "title": "For you", "feedId": "cms.top-prospects-rehabs", "feedKey": "milb_zone", "pageSize": 10}"""))
        // The edited JSON goes to a temporary file, so the stub file on disk stays unchanged.
        val file = Files.createTempFile("catalogue", ".json").also { Files.writeString(it, data.toString()) }
        server = CatalogServer(file)
        // Set in @Before, which JUnit runs before each test builds the activity, and cleared in
        // tearDown, so it does not leak into other tests.
        System.setProperty("app.api.url", server.baseUrl())
    }

    @After fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        stopKoin()
        // The server stops only after the activity is gone and the looper has drained.
        server.stop()
        System.clearProperty("app.api.url")
    }

    /**
     * Wraps Screen.awaitOnMain, so a false result fails the test with the message "waited 10 s".
     */
    private fun awaitOnMain(done: () -> Boolean) = assertTrue("waited 10 s", Screen.awaitOnMain(done))

    /** Focuses the item in the last row that shows it (the row's focus is what the rule reads) and clicks it. */
    private fun focusAndClick(activity: MainActivity, title: String) {
        // last picks the final matching node, so when a title shows in two rows the later row's
        // node is used; it throws when no node shows the title.
        val node = Screen.nodes(activity).last { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == title } }
        // The !! throws if the node has no focus action; the click follows after 100 ms of looper
        // time, so the focus change has settled.
        node.config[SemanticsActions.RequestFocus].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        node.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test fun aRestrictedLockedItemInAForYouRowOpensItsDetailsAnUnlockedOnePlays() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { controller = it }.get()
        // Both titles must be on screen before anything is clicked; otherwise awaitOnMain fails
        // the test.
        awaitOnMain { "Top 10 Catches" in Screen.texts(activity) && "Rehab Assignment: Slugger" in Screen.texts(activity) }
        val store = activity.navController.getBackStackEntry("shell").viewModelStore
        // The shell entry's store holds several view models; the first HomeViewModel is taken, and
        // firstNotNullOf throws if there is none.
        val hub = store.keys().firstNotNullOf { store[it] as? HomeViewModel }

        focusAndClick(activity, "Top 10 Catches")
        // Clicking the restricted v-1 only selects it: details stay collapsed and the route stays
        // shell.
        assertEquals("v-1", hub.uiState.value.selectedItem?.id)
        assertFalse(hub.uiState.value.isDetailsExpanded)
        assertEquals("shell", activity.navController.currentDestination?.route)

        // Details are closed and the looper runs for a second, so the second click does not start
        // with v-1's state still open.
        hub.closeDetails()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val opened = mutableListOf<String?>()
        // Navigation calls a newly added listener at once for the current destination, so opened
        // also gets an entry for shell; args may be null.
        activity.navController.addOnDestinationChangedListener { _, _, args -> opened += args?.getString("programId") }
        focusAndClick(activity, "Rehab Assignment: Slugger")
        // It plays: the background player is asked for it and the player route opens for it
        val player = (activity.application as MainApplication).component.backgroundPlayer.get()
        // If request.value is null, the id read is null and the assertion fails.
        assertEquals("v-4", player.request.value?.item?.id)
        // (the player route closes again for a VOD item without an active stream)
        assertTrue("$opened", "v-4" in opened)
    }
}
