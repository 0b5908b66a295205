package com.valsafen.android.api

import com.valsafen.android.api.network.NetworkConfiguration
import com.valsafen.android.api.theolive.THEOLiveConfig

/**
 * The player's settings: the licence key it checks, its network settings and its live-channel
 * discovery settings. No licence is set by default, and without a valid one the player refuses
 * sources.
 */
class ValsaFenConfig @JvmOverloads constructor(
    val license: String? = null,
    val network: NetworkConfiguration = NetworkConfiguration(),
    val theoLive: THEOLiveConfig = THEOLiveConfig(),
)
