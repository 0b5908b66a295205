/** Stand-in for kotlinx.serialization's context-aware descriptor (invented package descriptor): the original descriptor named after the class it serves. */
package descriptor

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlin.reflect.KClass

class ContextualDescriptor(original: SerialDescriptor, val kClass: KClass<*>) : SerialDescriptor by original {
    override val serialName = "${original.serialName}<${kClass.simpleName}>"
}
