/** Stand-in for kotlinx.serialization's EnumDescriptor (invented package serial): one element per enum value, added in order. */
package serial

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind

class EnumTypeDescriptor(override val serialName: String, capacity: Int) : SerialDescriptor {
    private val names = ArrayList<String>(capacity)
    private val optional = ArrayList<Boolean>(capacity)

    fun addElement(name: String, isOptional: Boolean) {
        names.add(name)
        optional.add(isOptional)
    }

    override val kind: SerialKind get() = SerialKind.ENUM
    override val elementsCount: Int get() = names.size
    override fun getElementName(index: Int): String = names[index]
    /**
     * Unknown names give -1; kotlinx gives UNKNOWN_NAME, -3.
     */
    override fun getElementIndex(name: String): Int = names.indexOf(name)
    override fun getElementAnnotations(index: Int): List<Annotation> = emptyList()
    /**
     * Itself here; EnumDescriptor returns each entry's own descriptor.
     */
    override fun getElementDescriptor(index: Int): SerialDescriptor = this
    override fun isElementOptional(index: Int): Boolean = optional[index]
}
