/** Stand-in for kotlin-reflect's TypeProjectionBase (invented name channels.MessageChannel): a projection holding its type. */
package channels

import typed.Typed
import types.TypeInfo

abstract class MessageChannel(private val typeInfo: TypeInfo) : Typed {
    override fun getType(): TypeInfo = typeInfo
}
