/*
 * Asks the platform ConnectivityManager whether the active network is connected.
 */
package com.valsafen.android.internal.network

import android.content.Context
import android.net.ConnectivityManager

/**
 * Whether the device has a network connection.
 */
class AndroidNetworkInfo(context: Context) {
    private val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

    @Suppress("DEPRECATION")
    fun isConnected(): Boolean = connectivity?.activeNetworkInfo?.isConnected ?: true
}
