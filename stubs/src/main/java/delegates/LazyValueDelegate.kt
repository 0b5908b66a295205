/** Stand-in for kotlin-reflect's storage getValue operator (invented package delegates): reads a LazyValue as a property delegate. */
package delegates

import storage.LazyValue
import kotlin.reflect.KProperty

@Suppress("UNCHECKED_CAST")
operator fun <T> LazyValue.getValue(thisRef: Any?, property: KProperty<*>): T = invoke() as T
