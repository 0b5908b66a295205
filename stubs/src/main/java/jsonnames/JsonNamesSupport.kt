/** Stand-in for kotlinx.serialization's JsonNames support (invented package jsonnames): the naming strategy for a descriptor, and a name map that refuses a name given twice. */
package jsonnames

import jsonformat.JsonFormat
import jsonformat.NameTransformer
import kotlinx.serialization.descriptors.SerialDescriptor

object JsonNamesSupport {
    /**
     * Ignores descriptor. kotlinx.serialization gives the naming strategy only for class
     * descriptors, and null for other kinds.
     */
    @JvmStatic fun namingStrategyFor(json: JsonFormat, descriptor: SerialDescriptor): NameTransformer? = json.namingStrategy

    @JvmStatic fun putOrThrow(names: MutableMap<String, Int>, descriptor: SerialDescriptor, name: String, index: Int) {
        if (name in names) {
            throw JsonNamingException("The suggested name '$name' for property ${descriptor.getElementName(index)} is already one of the names for property ${descriptor.getElementName(names.getValue(name))} in $descriptor", 0)
        }
        names[name] = index
    }
}
