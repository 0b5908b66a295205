/** Stand-in for kotlin-reflect's PlatformDependentDeclarationFilter (as descriptor.filter.VisibilityFilter). */
package descriptor.filter

import descriptors.ClassDescriptor
import members.Annotated

interface VisibilityFilter {
    fun isVisibleAnnotated(classDescriptor: ClassDescriptor, member: Annotated?): Boolean
}
