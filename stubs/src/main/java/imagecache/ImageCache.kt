/** Stand-in for Coil's memory-cache interface (invented package imagecache): gets and sets bitmaps by key. */
package imagecache

import android.graphics.Bitmap

interface ImageCache {
    fun get(key: CacheKey): CachedImage?

    fun set(key: CacheKey, bitmap: Bitmap, extras: Map<*, *>)
}
