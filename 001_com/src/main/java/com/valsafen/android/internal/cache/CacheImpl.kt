/*
 * Derives the cache folder's path from the Context given at construction.
 */
package com.valsafen.android.internal.cache

import android.content.Context
import com.valsafen.android.api.cache.Cache
import java.io.File

/**
 * The SDK's media cache, in a folder of the app's cache directory.
 */
class CacheImpl(context: Context) : Cache {
    /**
     * Only builds the path; creating a File object does not create the folder on disk.
     */
    val directory = File(context.cacheDir, "valsafen")
}
