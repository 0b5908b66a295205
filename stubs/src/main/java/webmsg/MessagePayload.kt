/** Stand-in for androidx.webkit's WebMessageCompat (invented package webmsg): a message's text or array-buffer payload and the ports it transfers. */
package webmsg

import ports.MessagePortHolder

class MessagePayload private constructor(
    @JvmField val data: String?,
    @JvmField val arrayBuffer: ByteArray?,
    @JvmField val ports: Array<MessagePortHolder?>?,
) {
    constructor(data: String?, ports: Array<MessagePortHolder?>?) : this(data, null, ports)

    constructor(arrayBuffer: ByteArray, ports: Array<MessagePortHolder?>?) : this(null, arrayBuffer, ports)
}
