/** Stand-in for kotlinx.serialization's descriptor builder lambdas (invented name app.support.BuilderAction): kind 20, a polymorphic value's "type" and "value" elements; kind 21, an object's none. */
package app.support

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import serial.PolymorphicHandler

class BuilderAction(val target: Any?, val kind: Int) : (ClassSerialDescriptorBuilder) -> Unit {
    @OptIn(InternalSerializationApi::class)
    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        if (kind == 20) {
            val name = (target as PolymorphicHandler).baseClass.simpleName
            builder.element("type", String.serializer().descriptor)
            builder.element("value", buildSerialDescriptor("kotlinx.serialization.Polymorphic<$name>", SerialKind.CONTEXTUAL))
        }
    }
}
