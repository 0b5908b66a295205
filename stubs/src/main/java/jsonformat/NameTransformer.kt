/** Stand-in for kotlinx.serialization's JsonNamingStrategy (invented package jsonformat): the name a property is written under. */
package jsonformat

import kotlinx.serialization.descriptors.SerialDescriptor

fun interface NameTransformer {
    fun serialNameFor(descriptor: SerialDescriptor, serialName: String): String
}
