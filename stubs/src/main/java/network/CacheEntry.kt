/** Stand-in for Volley's Cache.Entry (invented name network.CacheEntry): the ETag and Last-Modified time. */
package network

open class CacheEntry(@JvmField val etag: String? = null, @JvmField val lastModified: Long = 0L)
