/** Stand-in for Datadog's TLVBlock (invented name tlv.TlvEntry): one type-length-value entry. */
package tlv

import logging.InternalLog

class TlvEntry(@JvmField val type: TlvType, @JvmField val data: ByteArray, @JvmField val logger: InternalLog)
