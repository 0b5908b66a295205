/** Stand-in for Datadog's TLV unknown-type message (invented name tlv.UnknownTypeMessage). */
package tlv

class UnknownTypeMessage(@JvmField val rawType: Short) : () -> String {
    override fun invoke(): String = "TLV header corrupt. Invalid type: $rawType"
}
