package com.valsafen.android.api.settings

/**
 * The SDK's SSL settings.
 */
interface SslSettings
