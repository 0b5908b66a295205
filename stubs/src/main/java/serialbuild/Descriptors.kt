/** Stand-in for kotlinx.serialization's buildSerialDescriptor (invented package serialbuild): hands on to it. */
package serialbuild

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

object Descriptors {
    @OptIn(InternalSerializationApi::class)
    @JvmStatic
    fun build(name: String, kind: SerialKind, typeParameters: Array<SerialDescriptor>, builder: (ClassSerialDescriptorBuilder) -> Unit): SerialDescriptor =
        buildSerialDescriptor(name, kind, *typeParameters) { builder(this) }
}
