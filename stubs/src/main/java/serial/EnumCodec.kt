/** Stand-in for kotlinx.serialization's EnumSerializer (invented package serial): the enum's values and a descriptor given in its place. */
package serial

import kotlinx.serialization.descriptors.SerialDescriptor

class EnumCodec(val values: Array<out Enum<*>>, val overriddenDescriptor: SerialDescriptor?)
