/** Stand-in for an image cache's bitmap key (invented name cache.BitmapKey). */
package cache

class BitmapKey
