package com.valsafen.android.api.cache

/**
 * The SDK's media cache.
 */
interface Cache
