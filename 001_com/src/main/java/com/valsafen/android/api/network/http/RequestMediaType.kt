package com.valsafen.android.api.network.http

/**
 * What a network request fetches.
 */
enum class RequestMediaType { MANIFEST, SEGMENT, IMAGE, LICENSE, UNKNOWN }
