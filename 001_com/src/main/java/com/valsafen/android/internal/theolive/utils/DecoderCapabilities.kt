/*
 * Decides whether playback should fall back to HLS by checking the device's AVC decoder name
 * against a fixed list and checking for a system feature.
 */
package com.valsafen.android.internal.theolive.utils

import android.content.Context
import I2.w_2
import I2.y_2

class DecoderCapabilities(context: Context) {

    // Name of the first available AVC decoder, or null when none can be queried.
    private val currentDecoder: String? by lazy {
        try {
            val decoderList = y_2.d("video/avc", false, false)
            decoderList.firstOrNull()?.a
        } catch (e: w_2) {
            null
        }
    }

    private val blackListedDecoders: List<String> = listOf("OMX.MTK.VIDEO.DECODER.AVC")
    private val isFireTvDevice = context.packageManager.hasSystemFeature("amazon.hardware.fire_tv")

    fun shouldFallBackToHls(): Boolean {
        // All three must hold: a decoder name was found, it is in the list, and the feature is
        // present; a null or empty name gives false.
        return !currentDecoder.isNullOrEmpty() && blackListedDecoders.contains(currentDecoder) && isFireTvDevice
    }
}
