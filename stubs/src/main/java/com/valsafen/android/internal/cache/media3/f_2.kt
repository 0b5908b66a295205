/** Stand-in for an obfuscated cache lambda of the SDK's Media3 cache (com.valsafen.android.internal.cache.media3.f_2): a(f) releases the cache it holds. */
package com.valsafen.android.internal.cache.media3

class f_2(@JvmField val release: () -> Unit) {
    companion object {
        @JvmStatic fun a(f: f_2) = f.release()
    }
}
