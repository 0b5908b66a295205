/** Stand-in for androidx.webkit's WebMessageCompat (invented package webmsg): a message's text or array-buffer payload. */
package webmsg

class MessagePayload private constructor(@JvmField val data: String?, @JvmField val arrayBuffer: ByteArray?) {
    constructor(data: String?) : this(data, null)

    constructor(arrayBuffer: ByteArray) : this(null, arrayBuffer)
}
