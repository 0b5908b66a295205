package com.valsafen.android.api

import com.valsafen.android.api.network.NetworkConfiguration

/**
 * The player's settings: the licence key it checks, and its network settings. No licence is set by
 * default, and without a valid one the player refuses sources.
 */
class ValsaFenConfig @JvmOverloads constructor(
    val license: String? = null,
    val network: NetworkConfiguration = NetworkConfiguration(),
)
