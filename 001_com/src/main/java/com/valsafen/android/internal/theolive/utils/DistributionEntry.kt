/*
 * Fetches one distribution by id in the background, trying several discovery endpoints in turn,
 * and keeps the pending result until it fails or is older than an hour. update starts a new
 * coroutine on the shared scope and resets the error flag and the age, and the completion callback
 * marks any failure, including cancellation. await and cancel both check that state first and
 * restart the fetch when needed. fetchDistribution performs one GET and turns HTTP or I/O failures
 * into DistributionException so the loop can move on to the next URL.
 */
package com.valsafen.android.internal.theolive.utils

import android.net.Uri
import com.valsafen.android.api.theolive.THEOLiveConfig
import com.valsafen.android.internal.network.NetworkClient
import com.valsafen.android.internal.theolive.model.channel.Distribution
import com.valsafen.android.internal.theolive.model.channel.DistributionException
import com.valsafen.android.internal.theolive.model.channel.LegacyDistribution
import com.valsafen.android.internal.theolive.model.channel.mapToDistribution
import logging.Logger2
import com.valsafen.android.internal.util.gson.GsonParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import java.io.IOException
import java.net.URL
import kotlin.time.DurationUnit
import kotlin.time.TimeSource
import kotlin.time.toDuration

class DistributionEntry(
        private val distributionId: String,
        private val network: NetworkClient,
        private val config: THEOLiveConfig,
        val deviceType: String,
        private val headers: Map<String, String>,
        private val profile: String?,
        private val scope: CoroutineScope,
) {

    /**
     * Always assigned by update, which runs from init, so await and cancel never see it
     * uninitialised.
     */
    private lateinit var result: Deferred<Distribution>
    private var isError = false
    /**
     * Monotonic, so the one-hour age check is unaffected by wall-clock changes.
     */
    private var creationTime = TimeSource.Monotonic.markNow()

    init {
        update()
    }

    private fun onCompletion(e: Throwable?) {
        // Receives a CancellationException when the job was cancelled, so a cancelled entry also
        // counts as failed and is refetched by the next await.
        if (e != null) {
            isError = true
        }
    }

    private suspend fun fetchDistribution(id: String, discoveryUrl: String, headers: Map<String, String>, queryParams: Map<String, String>): Distribution {
        if (Logger2.isTagEnabled("THEO_Live")) {
            Logger2.dispatchLog(3, "THEO_Live", "fetchDistribution id " + id)
        }
        var discoveryUri = Uri.parse(discoveryUrl).buildUpon()
        // The id becomes the last path segment: base .../v2/publications/ with id abc gives
        // .../v2/publications/abc before the query is added.
        discoveryUri = discoveryUri.appendPath(id)
        queryParams.forEach {
            discoveryUri.appendQueryParameter(it.key, it.value)
        }
        val discoveryURL = URL(discoveryUri.build().toString())
        val request = network.createInterceptableRequest("GET", discoveryURL, headers.toMutableMap())
        return request.use {
            try {
                if (Logger2.isTagEnabled("THEO_Live")) {
                    Logger2.dispatchLog(3, "THEO_Live", "fetching from " + discoveryURL)
                }
                val response = request.open()
                return if (response.status == 200) {
                    val json = String(response.getBody())
                    // The format is chosen from the request's URL: a path containing distributions
                    // parses as Distribution, and any other path parses as LegacyDistribution and
                    // is converted.
                    val distribution = if (DiscoveryUrls.isV2DiscoveryUrl(request.url)) {
                        GsonParser.fromJson(json, Distribution::class.java)
                    } else {
                        GsonParser.fromJson(json, LegacyDistribution::class.java).mapToDistribution()
                    }
                    // Each endpoint takes the distribution-level target latency.
                    distribution.endpoints.forEach { endpoint ->
                        endpoint.targetLatency = distribution.targetLatency
                    }
                    distribution
                } else {
                    // Non-200 statuses and I/O errors both become DistributionException, the only
                    // error the caller's loop skips; parse errors escape and fail the whole fetch.
                    throw DistributionException()
                }
            } catch (e: IOException) {
                throw DistributionException()
            }
        }
    }

    // Refetches after a failure or once the entry is older than an hour.
    suspend fun await(): Distribution {
        if (isError || creationTime.elapsedNow() > 60.toDuration(DurationUnit.MINUTES)) {
            update()
        }
        return result.await()
    }

    fun cancel() {
        // Refreshing a stale or failed entry before cancelling means the newest job is the one
        // cancelled; onCompletion then flags it, so a later await refetches.
        if (isError || creationTime.elapsedNow() > 60.toDuration(DurationUnit.MINUTES)) {
            update()
        }
        result.cancel()
    }

    fun update() {
        isError = false
        creationTime = TimeSource.Monotonic.markNow()
        result = scope.async {
            val discoveryUrls = mutableListOf<String>()
            if (!config.discoveryUrl.isNullOrEmpty()) {
                discoveryUrls.add(config.discoveryUrl!!)
            }
            // Fixed fallbacks, tried in this order after any configured URL.
            discoveryUrls.add("https://discovery.example/v2/publications/")
            discoveryUrls.add("https://discovery.example/v2/distributions/")

            // A chromecast device gives deviceType=chromecast and sdkType=web. A device type of
            // phone gives deviceType=phone, osName=android and sdkType=native. The profile is
            // added whenever it is non-null.
            val queryParams = if (deviceType.equals("chromecast")) mapOf("deviceType" to deviceType, "sdkType" to "web").toMutableMap()
            else mapOf("deviceType" to deviceType, "osName" to "android", "sdkType" to "native").toMutableMap()
            profile?.let { queryParams["profile"] = it }

            // Tries each discovery URL in turn until one yields a distribution.
            for (url in discoveryUrls) {
                try {
                    return@async fetchDistribution(distributionId, url, headers, queryParams)
                } catch (e: DistributionException) {
                }
            }
            // Reached only when every URL threw DistributionException.
            throw DistributionException()
        }
        result.invokeOnCompletion(::onCompletion)
    }
}
