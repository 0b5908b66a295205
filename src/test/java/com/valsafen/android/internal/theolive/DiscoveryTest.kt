/*
 * Resolves live channels through DistributionRegistry against a local discovery server that serves
 * a JSON file and logs each request path. Each test builds a registry on the server's URL for
 * either the distributions or the publications path, awaits getDistribution, and checks the parsed
 * distribution together with the logged query. The cache test compares the returned Deferred
 * objects themselves. The last test goes through a full player's preloadChannels to see the
 * distribution error come out there.
 */
package com.valsafen.android.internal.theolive

import android.app.Application
import com.valsafen.android.api.ValsaFenConfig
import com.valsafen.android.api.ValsaFenView
import com.valsafen.android.api.network.NetworkConfiguration
import com.valsafen.android.api.theolive.THEOLiveConfig
import com.valsafen.android.internal.network.AndroidNetworkInfo
import com.valsafen.android.internal.network.NetworkClient
import com.valsafen.android.internal.player.PlayerImpl
import com.valsafen.android.internal.theolive.model.channel.DistributionException
import com.valsafen.android.internal.theolive.utils.DistributionRegistry
import discovery.DiscoveryServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

/** Live-channel discovery against the stand-in discovery server, which the config's discoveryUrl points at. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DiscoveryTest {
    /**
     * JUnit makes a new instance for each test, so each test starts its own server with an empty
     * request log, and stopServer stops it afterwards.
     */
    private val server = DiscoveryServer(File("stubs/data/discovery.json")).start()
    private val app = RuntimeEnvironment.getApplication()

    @After fun stopServer() = server.stop()

    /**
     * The path picks the response shape: /v2/distributions/ for the current one, /v2/publications/
     * for the legacy one.
     */
    private fun registry(path: String) = DistributionRegistry(
        NetworkClient(NetworkConfiguration(), AndroidNetworkInfo(app)), THEOLiveConfig(server.url(path)))

    @Test fun aChannelResolvesToItsDistributionWhoseEndpointsTakeItsTargetLatency() {
        val distribution = runBlocking {
            registry("/v2/distributions/").getDistribution("studio", deviceType = "tv", profile = null).await()
        }
        assertEquals("studio", distribution.id)
        assertEquals("http://127.0.0.1:1/studio/hesp.json", distribution.endpoints[0].src)
        // The distribution's target latency is expected on each of its two endpoints.
        assertEquals(listOf(2.5, 2.5), distribution.endpoints.map { it.targetLatency })
        // With profile null, no profile parameter appears in the query.
        assertEquals(listOf("/v2/distributions/studio?deviceType=tv&osName=android&sdkType=native"), server.requests)
    }

    @Test fun aPublicationKeepsOnlyWhatTheLegacyShapeHas() {
        val distribution = runBlocking {
            registry("/v2/publications/").getDistribution("studio-legacy", deviceType = "tv", profile = "low").await()
        }
        val endpoint = distribution.endpoints.single()
        assertEquals(listOf("http://127.0.0.1:1/studio/main.m3u8", 3, 1), listOf(endpoint.hlsSrc, endpoint.weight, endpoint.priority))
        // The legacy shape has no target latency, so the field stays null rather than taking a
        // value.
        assertNull(endpoint.targetLatency)
        assertEquals(60, distribution.dvrWindowSeconds)
        // A given profile is appended last, after the fixed device parameters.
        assertEquals("/v2/publications/studio-legacy?deviceType=tv&osName=android&sdkType=native&profile=low", server.requests.single())
    }

    @Test fun aSecondRequestWithinTheHourComesFromTheCacheUnlessTheDeviceTypeChanges() {
        val registry = registry("/v2/distributions/")
        val first = registry.getDistribution("studio", deviceType = "tv", profile = null)
        // Other headers and another profile still give the same Deferred, so the cache key ignores
        // both; only the channel and the device type count.
        val again = registry.getDistribution("studio", mapOf("Authorization" to "Bearer other"), "tv", "low")
        assertSame(first, again)
        runBlocking { assertSame(first.await(), again.await()) }
        assertEquals(1, server.requests.size)

        // A different device type is a separate cache entry, so a new Deferred and a second
        // request follow.
        val cast = registry.getDistribution("studio", deviceType = "chromecast", profile = null)
        assertNotSame(first, cast)
        runBlocking { cast.await() }
        assertEquals("/v2/distributions/studio?deviceType=chromecast&sdkType=web", server.requests.last())
    }

    @Test fun anUnknownChannelFailsThePlayersPreloadWithTheDistributionError() {
        val config = ValsaFenConfig(theoLive = THEOLiveConfig(server.url("/v2/distributions/")))
        // No device type is given here; the request checked below shows that the player sends
        // mobile.
        val player = ValsaFenView(app, null, config).player
        try {
            runBlocking { player.theoLive.preloadChannels(listOf("nowhere")).await() }
            fail("an unknown channel resolved")
        } catch (e: DistributionException) {
            // A fetch that failed before the preload awaits it is fetched again, so the same request may come twice.
            assertEquals("/v2/distributions/nowhere?deviceType=mobile&osName=android&sdkType=native", server.requests.distinct().single())
        } finally {
            (player as PlayerImpl).destroy()
        }
    }
}
