/** Stand-in for Coil's cached value (invented package imagecache): a bitmap and its extras. */
package imagecache

import android.graphics.Bitmap

class CachedImage(@JvmField val bitmap: Bitmap, @JvmField val extras: Map<*, *>)
