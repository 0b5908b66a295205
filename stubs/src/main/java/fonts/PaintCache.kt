/** Stand-in for Compose's per-thread Paint cache (obfuscated as fonts.PaintCache). */
package fonts

object PaintCache {
    @JvmField val threadLocal = ThreadLocal<Any?>()
}
