package com.valsafen.android.api.hesp

/**
 * Controls of a low-latency live stream.
 */
interface HespApi {
    /** Jumps to the live edge. */
    fun goLive()
}
