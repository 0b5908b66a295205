/** Stand-in for Compose's LinearGradient brush (obfuscated as s0.G_2): its colours, their stops, and the packed start and end offsets. */
package s0

class G_2(@JvmField val colors: List<t>, @JvmField val stops: List<Float>, @JvmField val start: Long, @JvmField val end: Long)
