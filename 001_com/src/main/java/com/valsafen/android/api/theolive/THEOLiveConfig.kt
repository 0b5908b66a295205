package com.valsafen.android.api.theolive

/**
 * Settings of the live-channel discovery: a discovery URL that is asked before the built-in ones
 * (none by default).
 */
class THEOLiveConfig @JvmOverloads constructor(
    val discoveryUrl: String? = null,
)
