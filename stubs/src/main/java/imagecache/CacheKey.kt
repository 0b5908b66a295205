/** Stand-in for Coil's MemoryCache.Key (invented package imagecache): a cache key. */
package imagecache

data class CacheKey(val key: String)
