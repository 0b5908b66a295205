/** Stand-in for Datadog's TLV truncated-data message (invented name tlv.TruncatedDataMessage). */
package tlv

object TruncatedDataMessage : () -> String {
    override fun invoke(): String = "Attempting to read data beyond the end of the block"
}
