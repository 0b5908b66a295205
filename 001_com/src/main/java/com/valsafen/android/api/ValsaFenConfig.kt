package com.valsafen.android.api

import com.valsafen.android.api.network.NetworkConfiguration

/**
 * The player's settings: the licence it checks and where it checks it, and its network settings.
 * No licence is set by default, and without one the player refuses sources.
 */
class ValsaFenConfig @JvmOverloads constructor(
    val license: String? = null,
    val licenseUrl: String? = null,
    val network: NetworkConfiguration = NetworkConfiguration(),
)
