/** Stand-in for kotlinx.serialization's built descriptor (invented package descriptor): its name and type parameters. */
package descriptor

import kotlinx.serialization.descriptors.SerialDescriptor

class BuiltDescriptor(val serialName: String, val typeParameters: Array<SerialDescriptor>)
