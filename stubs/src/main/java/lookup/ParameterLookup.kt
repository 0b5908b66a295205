/** Stand-in for kotlin-reflect's annotation-parameter lookup (invented name lookup.ParameterLookup); also the batch-handling lookup type AnonymousIdFactory receives. */
package lookup

import descriptors.ClassDescriptor
import names.Name
import parameters.ValueParameterImpl

class ParameterLookup {
    companion object {
        /** The annotation class's value parameter of that name, null when there is none. */
        @JvmStatic
        fun findByName(name: Name, annotationClass: ClassDescriptor?): Any? =
            annotationClass?.valueParameters?.firstOrNull { it is ValueParameterImpl && it.name == name }
    }
}
