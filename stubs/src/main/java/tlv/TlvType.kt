/** Stand-in for Datadog's TLVBlockType (invented name tlv.TlvType): the entry types of a stored value, by their 2-byte raw value. */
package tlv

enum class TlvType(val rawValue: UShort) {
    VERSION_CODE(0u),
    ANONYMOUS_ID(1u);

    companion object {
        @JvmField
        val byRawValue: Map<UShort, TlvType> = values().associateBy { it.rawValue }
    }
}
