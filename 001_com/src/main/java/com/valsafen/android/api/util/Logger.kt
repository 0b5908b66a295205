package com.valsafen.android.api.util

/**
 * The SDK's logger (logging.Logger2).
 */
interface Logger
