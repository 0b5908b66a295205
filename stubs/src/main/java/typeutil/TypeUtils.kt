/** Stand-in for kotlin-reflect's TypeUtils (invented package typeutil): erase gives the unwrapped type. */
package typeutil

import types.KotlinType
import types.UnwrappedType

object TypeUtils {
    @JvmStatic fun erase(type: KotlinType): UnwrappedType? = type as? UnwrappedType
}
