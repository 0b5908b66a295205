/** Stand-in for Coil's strong memory cache (invented package imagecache): an LRU of bitmaps bounded by their byte sizes. */
package imagecache

import android.graphics.Bitmap
import android.util.LruCache

class StrongCache(maxBytes: Int) {
    private class Entry(val image: CachedImage, val size: Int)

    private val cache = object : LruCache<CacheKey, Entry>(maxBytes) {
        override fun sizeOf(key: CacheKey, value: Entry): Int = value.size
    }

    fun put(key: CacheKey, bitmap: Bitmap, extras: Map<*, *>, size: Int) {
        cache.put(key, Entry(CachedImage(bitmap, extras), size))
    }

    fun get(key: CacheKey): CachedImage? = cache.get(key)?.image
}
