package com.valsafen.android.api.network

/**
 * Timeouts of the player's network requests, in milliseconds.
 */
class NetworkConfiguration @JvmOverloads constructor(
    val connectTimeout: Int = 10_000,
    val readTimeout: Int = 10_000,
)
