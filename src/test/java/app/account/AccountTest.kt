/*
 * Opens MainActivity's account panel against a local HTTP server that answers four JSON routes and
 * returns 404 for anything else. It checks the panel signed out and signed in, the phone sign-in
 * flow and the favourites. The Clerk object exposes maps that the tests seed with users and a
 * claim name and read sent codes from. tearDown empties those maps so no test sees another's
 * numbers or send counts. openAccount starts the app, waits out the intro and opens the profile
 * through the hub view model; askForCode and press then work the login route's keypad through
 * Compose semantics.
 */
package app.account

import android.os.Looper
import app.MainActivity
import app.Screen
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.auth.GlobalIdPoller
import app.player.HomeViewModel
import com.clerk.api.Clerk
import com.clerk.api.session.Session
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import org.robolectric.shadows.ShadowDialog
import java.net.InetSocketAddress
import java.time.Duration

/** The shell's account panel, the login route and the favourites, from MainActivity, against a local catalogue server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-television-mdpi")
class AccountTest {
    private lateinit var server: HttpServer
    private var controller: ActivityController<MainActivity>? = null

    /**
     * Runs before each test, so the property is already set when the activity is built.
     */
    @Before fun serve() {
        // Matched on the exact path. requestURI.path excludes the query string, so a query never
        // changes which body is served.
        val routes = mapOf(
            "/api/v3/profile" to """{"id":"u1","displayName":"Casey Viewer","phone":"+1 555 123 4567"}""",
            "/api/v3/legal/privacy-policy" to """{"title":"Privacy Policy","body":"We keep your data safe."}""",
            "/api/v3/favorites/teams" to """{"data":[{"teamId":11,"teamName":"Harbor Hawks"}]}""",
            "/api/v3/favorites/players" to """{"data":[{"playerId":"p7","playerFullName":"Jo Rivera"}]}""",
        )
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            // The root context receives every path, so unlisted routes reach the 404 below rather
            // than the server's default handler.
            createContext("/") { ex ->
                val body = routes[ex.requestURI.path]?.toByteArray()
                if (body == null) ex.sendResponseHeaders(404, -1) else {
                    ex.sendResponseHeaders(200, body.size.toLong()); ex.responseBody.use { it.write(body) }
                }
                // The 404 branch writes no body stream, so this close is what ends that exchange.
                ex.close()
            }
            start()
        }
        System.setProperty("app.api.url", "http://127.0.0.1:${server.address.port}/")
    }

    @After fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        stopKoin()
        Clerk.setSession(null)
        // The users, codes, send counts and claim are static on Clerk. Clearing them keeps a later
        // test from hitting the rate limit or finding a user seeded here.
        Clerk.users.clear()
        Clerk.sentCodes.clear()
        Clerk.sendCounts.clear()
        Clerk.globalIdClaim = null
        server.stop(0)
        System.clearProperty("app.api.url")
    }

    private fun start(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java).setup().also { controller = it }.get()

    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun awaitOnMain(done: () -> Boolean) = Screen.awaitOnMain(done)

    /**
     * Four seconds passes the intro before the profile is opened. The lookup throws if the shell
     * entry holds no HomeViewModel yet.
     */
    private fun openAccount(): MainActivity {
        val activity = start()
        idle(4)
        val store = activity.navController.getBackStackEntry("shell").viewModelStore
        store.keys().firstNotNullOf { store[it] as? HomeViewModel }.openProfile()
        idle(1)
        return activity
    }

    @Test fun signedOutThePanelOffersSignInAndTheDocumentsAndSignInOpensTheLoginRoute() {
        // The document opens over the panel, and Back closes only the document, leaving Sign In to
        // navigate to the login route. That route's pattern carries a loginSource argument.
        val activity = openAccount()
        assertTrue(Screen.texts(activity).containsAll(listOf("Sign In", "Privacy Policy", "Terms and Conditions")))
        Screen.click(activity.window.decorView, "Privacy Policy")
        awaitOnMain { "We keep your data safe." in Screen.texts(activity) }
        assertTrue("Close" in Screen.texts(activity))
        activity.onBackPressedDispatcher.onBackPressed()
        idle(1)
        assertTrue("Back closes the document first", "Sign In" in Screen.texts(activity))
        Screen.click(activity.window.decorView, "Sign In")
        idle(1)
        assertEquals("login?loginSource={loginSource}", activity.navController.currentDestination?.route)
    }

    @Test fun signedInThePanelShowsTheProfileAndLogOutAsksThenSignsOut() {
        // Session s1 for user u1, the id the profile route answers with.
        Clerk.setSession(Session("s1", "u1"))
        val activity = openAccount()
        awaitOnMain { "Casey Viewer" in Screen.texts(activity) }
        // The profile's phone number is shown masked down to its last four digits.
        assertTrue(Screen.texts(activity).containsAll(listOf("Casey Viewer", "•••-•••-4567", "Log Out")))
        Screen.click(activity.window.decorView, "Edit Profile")
        idle(1)
        assertTrue(Screen.texts(activity).containsAll(listOf("Name", "Email", "Save")))
        activity.onBackPressedDispatcher.onBackPressed()
        idle(1)
        Screen.click(activity.window.decorView, "Log Out")
        idle(1)
        val dialog = checkNotNull(ShadowDialog.getLatestDialog()) { "confirm dialog" }
        assertTrue("Are you sure you want to log out?" in Screen.texts(dialog.window!!.decorView))
        // Opening the confirmation alone must not end the session.
        assertTrue("not signed out before confirming", Clerk.sessionFlow.value != null)
        // The dialog's confirm button has the same label as the panel's button, so the click is
        // scoped to the dialog's window.
        Screen.click(dialog.window!!.decorView, "Log Out")
        awaitOnMain { Clerk.sessionFlow.value == null }
        idle(1)
        assertNull(Clerk.sessionFlow.value)
        assertTrue("signed out, the profile is gone", "Casey Viewer" !in Screen.texts(activity))
    }

    /** Presses the on-screen key that shows [key] (a code box may show the same digit, but nothing clicks it). */
    private fun press(activity: MainActivity, key: Char) {
        // Matches nodes whose own text equals the key, then climbs parents to the nearest one with
        // a click action. firstNotNullOf takes the first match that has such an ancestor and
        // throws if none has.
        val key = Screen.nodes(activity).filter { n ->
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == key.toString() }
        }.firstNotNullOf { n ->
            generateSequence(n) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null }
        }
        // The click action is invoked directly; idle(0) then runs the work it posted without
        // moving the clock.
        key.config[SemanticsActions.OnClick].action!!.invoke()
        idle(0)
    }

    /** From the account panel to the login route, the number typed and the code asked for. */
    private fun askForCode(activity: MainActivity, digits: String) {
        Screen.click(activity.window.decorView, "Sign In")
        idle(1)
        // The digits are typed without a country code; the sent-code message below shows the
        // number as +15551234567.
        digits.forEach { press(activity, it) }
        Screen.click(activity.window.decorView, "Get Verification Code")
        // The code screen appears only once the send call has returned.
        awaitOnMain { "Enter Code" in Screen.texts(activity) }
    }

    @Test fun thePhoneAndTheCodeTheServiceSentSignInAndThePanelThenShowsTheProfile() {
        // A known user for this number sends it down the sign-in path.
        Clerk.users["+15551234567"] = "u1"
        // The service's token template carries the global id under the claim the poller reads
        Clerk.globalIdClaim = GlobalIdPoller::class.java.getDeclaredField("JwtClaim_GlobalId").apply { isAccessible = true }.get(null) as String
        val activity = openAccount()
        askForCode(activity, "5551234567")
        assertTrue("We sent a verification code to +15551234567" in Screen.texts(activity))
        // No submit is pressed, so typing the code alone must start verification.
        Clerk.sentCodes.getValue("+15551234567").forEach { press(activity, it) }
        // Waits for both the return to the shell and the loaded profile, which may arrive in
        // either order.
        awaitOnMain { activity.navController.currentDestination?.route == "shell" && "Casey Viewer" in Screen.texts(activity) }
        assertEquals("u1", Clerk.sessionFlow.value?.userId)
        assertTrue(Screen.texts(activity).containsAll(listOf("Casey Viewer", "•••-•••-4567", "Log Out")))
    }

    @Test fun aWrongCodeShowsTheMappedErrorAndSignsNobodyIn() {
        Clerk.users["+15551234567"] = "u1"
        val activity = openAccount()
        askForCode(activity, "5551234567")
        // Adds one to the sent code and wraps at a million with six digits, so the code always
        // differs: 123456 gives 123457, and 999999 gives 000000.
        val wrong = "%06d".format((Clerk.sentCodes.getValue("+15551234567").toInt() + 1) % 1_000_000)
        wrong.forEach { press(activity, it) }
        awaitOnMain { "That code didn't work. Please try again." in Screen.texts(activity) }
        assertTrue("That code didn't work. Please try again." in Screen.texts(activity))
        assertNull(Clerk.sessionFlow.value)
        // A failed verification leaves the login route on top.
        assertEquals("login?loginSource={loginSource}", activity.navController.currentDestination?.route)
    }

    @Test fun theFavouritesPanelListsTheViewersTeamsAndProspects() {
        Clerk.setSession(Session("s1", "u1"))
        val activity = openAccount()
        awaitOnMain { "Favorites" in Screen.texts(activity) }
        Screen.click(activity.window.decorView, "Favorites")
        val store = activity.navController.getBackStackEntry("shell").viewModelStore
        // The favourites view model is Venue, found on the shell entry the same way as the hub.
        val favorites = store.keys().firstNotNullOf { store[it] as? app.account.ui.Venue }
        awaitOnMain { !favorites.uiState.value.isLoading && favorites.uiState.value.teams.isNotEmpty() }
        assertTrue(Screen.texts(activity).containsAll(listOf("My Favorites", "Teams", "Prospects")))
        // Teams and players are reduced to names, teamName and playerFullName, from the two
        // favourites routes.
        assertEquals(listOf("Harbor Hawks"), favorites.uiState.value.teams)
        assertEquals(listOf("Jo Rivera"), favorites.uiState.value.players)
    }
}
