/*
 * Caches one DistributionEntry per id, all running on a single shared coroutine scope, and
 * replaces an entry only when the requested device type differs from the cached one.
 */
package com.valsafen.android.internal.theolive.utils

import Jc.C_2
import Jc.M_2
import com.valsafen.android.api.theolive.THEOLiveConfig
import com.valsafen.android.internal.network.NetworkClient
import logging.Logger2
import kotlinx.coroutines.CoroutineScope

class DistributionRegistry(private val network: NetworkClient, private val config: THEOLiveConfig) {

    private val scope = CoroutineScope(M_2.a + C_2.d())
    private val map = mutableMapOf<String, DistributionEntry>()

    fun getDistribution(id: String, headers: Map<String, String> = mapOf(), deviceType: String, profile: String?): DistributionEntry {
        var entry = map[id]
        // Headers and profile are used only when an entry is created; a cached entry with the same
        // device type is returned even if they differ.
        if (entry == null || entry.deviceType != deviceType) {
            if (Logger2.isTagEnabled("THEO_Live")) {
                Logger2.dispatchLog(3, "THEO_Live", "Creating DistributionEntry for id " + id)
            }
            entry = DistributionEntry(id, network, config, deviceType, headers, profile, scope)
            map[id] = entry
        }
        return entry
    }
}
