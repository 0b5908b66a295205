/*
 * Runs the app's repositories and Home row loader through a real Retrofit client pointed at a
 * local catalogue server, which serves a JSON file and records every request line. Whether the
 * viewer is signed in comes from the Clerk session, set by some tests and cleared in tearDown, so
 * the same loader picks public or signed-in paths and decides which rails exist. Assertions look
 * at both the returned data and server.requests, so they prove which endpoints were called as well
 * as what came back.
 */
package app.home

import androidx.lifecycle.g0_2
import app.api.ApiService
import app.auth.ClerkAuthRepository
import app.auth.GoogleTvRepository
import app.auth.HomeRowsLoader
import app.auth.SavedProgramRepository
import app.auth.StatusCodeRepository
import catalogserver.CatalogServer
import com.clerk.api.Clerk
import com.clerk.api.session.Session
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.nio.file.Paths

/** The rules the Home data rests on, through the app's repositories against the stand-in catalogue server. */
class CatalogRulesTest {
    /**
     * JUnit builds a new test instance per test, so each test gets its own server with an empty
     * request log.
     */
    private val server = CatalogServer(Paths.get("stubs/data/catalogue.json"))
    private val api = Retrofit.Builder().baseUrl(server.baseUrl()).addConverterFactory(GsonConverterFactory.create())
        .build().create(ApiService::class.java)

    @After fun tearDown() {
        // The session is set through a static call, so it must be cleared here or a signed-in test
        // would carry into the next one.
        Clerk.setSession(null)
        server.stop()
    }

    /**
     * coroutineScope waits for every child that load starts in it, so the returned rails are
     * complete before any assertion.
     */
    private fun rails() = runBlocking { coroutineScope { HomeRowsLoader(g0_2(api, ClerkAuthRepository(api))).load(this) } }

    @Test fun signedOutRailsUsePublicPathsAndSkipTheViewersOwn() {
        val titles = rails().map { it.title }
        // Signed out, the personal rails are left out entirely rather than shown empty.
        assertFalse("Keep watching" in titles || "For you" in titles)
        assertTrue(server.requests.any { it.startsWith("GET /api/v3/public/catalog/upcoming?zone=milb_zone&platform=amazon_firetv") })
        assertFalse(server.requests.any { it.startsWith("GET /api/v3/catalog/upcoming") })
    }

    @Test fun signedInRailsUseSignedInPathsAndDropEndedLinearItems() {
        Clerk.setSession(Session("viewer-1"))
        val rails = rails().associateBy { it.title }
        assertTrue(server.requests.any { it.startsWith("GET /api/v3/catalog/upcoming?") })
        // This item is only checked on the signed-in result, so the session changes what the
        // server returns and not just the path.
        assertTrue("signed-in only program", rails.getValue("Coming up").items.any { it.id == "p-next-2" })
        assertEquals(listOf("v-2", "p-live-1"), rails.getValue("Keep watching").items.map { it.id })
        // Exact lists pin both which items survive filtering and the order they come in.
        assertEquals(listOf("v-1", "v-5", "v-2"), rails.getValue("For you").items.map { it.id })
    }

    @Test fun aSaveTheServerRefusesIsRolledBack() = runBlocking {
        val repository = SavedProgramRepository(api)
        assertEquals(setOf("v-2", "p-next-3"), repository.refreshSavedIds().getOrThrow())
        val seen = mutableListOf<Set<String>>()
        // Unconfined with UNDISPATCHED runs the collector inline up to its first suspension, so it
        // records the current set before any save and then each change as it happens.
        val watcher = launch(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { repository.savedIdsFlow.collect { seen += it } }
        assertTrue(repository.setProgramSaved("v-6").isFailure)
        // The three sets trace a refused save: the starting ids, then v-6 added straight away,
        // then the starting set restored once the server refused.
        assertEquals(listOf(setOf("v-2", "p-next-3"), setOf("v-2", "p-next-3", "v-6"), setOf("v-2", "p-next-3")), seen)
        // setProgramSaved toggles: v-1 was not saved, so it returns true; v-2 was, so it returns
        // false and is removed, leaving p-next-3 and v-1.
        assertEquals(true, repository.setProgramSaved("v-1").getOrThrow())
        assertEquals(false, repository.setProgramSaved("v-2").getOrThrow())
        assertEquals(setOf("p-next-3", "v-1"), repository.savedIdsFlow.value)
        watcher.cancel()
    }

    @Test fun statusAndDeviceRepositories() = runBlocking {
        assertEquals(200, StatusCodeRepository(api).fetchStatusCode().getOrThrow())
        val channels = GoogleTvRepository(api).fetchGoogleTvChannels("token").getOrThrow()
        assertEquals(listOf("ch1", "ch2", "ch4"), channels.map { it.id })
        // Equality rather than a prefix means the channels request carries exactly this one query
        // parameter.
        assertTrue(server.requests.any { it == "GET /api/v3/catalog/channels?platform=google_tv" })
    }
}
