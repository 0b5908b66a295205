/** Stand-in for kotlinx.serialization's descriptor hash code (invented package serialsupport): the name's hash combined with the type parameters'. */
package serialsupport

import descriptor.BuiltDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor

object DescriptorHashing {
    @JvmStatic fun hashCodeOf(descriptor: BuiltDescriptor, typeParameters: Array<SerialDescriptor>): Int =
        31 * descriptor.serialName.hashCode() + typeParameters.contentHashCode()
}
