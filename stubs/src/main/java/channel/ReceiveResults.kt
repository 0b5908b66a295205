/** Stand-in for ChannelResult.getOrNull as the compiled app calls it (invented package channel): hands on to kotlinx.coroutines. */
package channel

import kotlinx.coroutines.channels.ChannelResult

object ReceiveResults {
    @JvmStatic fun valueOrNull(result: ChannelResult<Any?>): Any? = result.getOrNull()
}
