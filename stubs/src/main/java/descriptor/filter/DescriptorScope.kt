/** Stand-in for kotlin-reflect's AdditionalClassPartsProvider (as descriptor.filter.DescriptorScope): the members a class gets beside its own. */
package descriptor.filter

import descriptors.ClassDescriptor
import names.Name

interface DescriptorScope {
    fun getContributedVariables(classDescriptor: ClassDescriptor): Collection<*>

    fun getNestedClassNames(classDescriptor: ClassDescriptor): Collection<*>

    fun getConstructors(classDescriptor: ClassDescriptor): Collection<*>

    fun getContributedFunctions(name: Name, classDescriptor: ClassDescriptor): Collection<*>
}
