/*
 * Keeps a DistributionRegistry over the player's network and live config, and preloads channel
 * distributions on a background scope. Each preload asks the registry once per channel, then
 * returns a Deferred that completes when every lookup has finished. The auth token and device type
 * are added to each lookup.
 */
package com.valsafen.android.internal.player

import android.content.Context
import android.content.pm.PackageManager
import com.valsafen.android.api.Integration
import com.valsafen.android.api.IntegrationType
import com.valsafen.android.api.event.theolive.TheoLivePlayerEvent
import com.valsafen.android.api.hesp.HespApi
import com.valsafen.android.internal.event.EventDispatcher
import com.valsafen.android.internal.network.NetworkClient
import com.valsafen.android.internal.theolive.utils.DistributionRegistry
import com.valsafen.android.internal.util.lifecycle.LifeCycleManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

/**
 * The live-channel integration of the player: what its live-channel part works with. Channels are
 * looked up through the discovery of the player's config (THEOLiveConfig), with the auth token as a
 * bearer header.
 */
internal class TheoLiveIntegration(
    val player: PlayerImpl,
    val network: NetworkClient,
    val lifeCycleManager: LifeCycleManager,
    val context: Context,
) : Integration, InternalTheoLive {
    /**
     * THEO_LIVE sits at position 5 in IntegrationPriority, after casting and the ad types.
     */
    override val type = IntegrationType.THEO_LIVE

    override val events = EventDispatcher<TheoLivePlayerEvent>()
    /**
     * Read at each preload, so a token set later applies to later preloads only.
     */
    override var authToken: String? = null
    /**
     * Read through on each access, so it always follows the player's current HESP API.
     */
    override val hespApi: HespApi get() = player.hespApi

    private val registry = DistributionRegistry(network, player.config.theoLive)
    /**
     * IO dispatcher for network waits. SupervisorJob means one failed preload does not cancel the
     * other preloads.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Computed once: a device with the leanback feature reports tv, and any other device reports
     * mobile.
     */
    private val deviceType =
        if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)) "tv" else "mobile"

    override fun preloadPublications(channelIds: List<String>): Deferred<Unit> {
        // For example, a token t gives the header Authorization with the value Bearer t.
        val headers = authToken?.let { mapOf("Authorization" to "Bearer $it") } ?: mapOf()
        // getDistribution is called on the caller's thread, once for each id and in list order, so
        // a duplicate id is asked for twice.
        val entries = channelIds.map { registry.getDistribution(it, headers, deviceType, null) }
        // Awaits in list order, and the first failure makes the returned Deferred fail. An empty
        // list completes at once.
        return scope.async { entries.forEach { it.await() } }
    }
}
