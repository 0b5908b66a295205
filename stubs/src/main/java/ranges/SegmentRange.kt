/** Stand-in for Media3 DASH's RangedUri (invented package ranges): a byte range of a segment's URI. */
package ranges

open class SegmentRange(@JvmField val start: Long, @JvmField val length: Long, @JvmField val uri: String)
