/** Stand-in for Datadog's TLV parse step (invented name tlv.ParseStep): a parsed value and the index after it. */
package tlv

class ParseStep(@JvmField val value: Any?, @JvmField val next: Int)
