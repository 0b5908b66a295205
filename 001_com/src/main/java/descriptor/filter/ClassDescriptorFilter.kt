/*
 * Supplies an empty member scope for any class descriptor and decides member visibility by mode.
 * Mode 1 lets every member through, and every other mode hides members that carry
 * FilterAnnotations.EXCLUDED.
 */
package descriptor.filter

import annotations.MessageChannel
import descriptors.ClassDescriptor
import members.Annotated
import names.Name

class ClassDescriptorFilter(@JvmField val mode: Int) : DescriptorScope, VisibilityFilter {

    /**
     * These four lookups ignore mode and their arguments and always return an empty list.
     */
    override fun getContributedVariables(classDescriptor: ClassDescriptor) = emptyList<Any>()

    override fun getNestedClassNames(classDescriptor: ClassDescriptor) = emptyList<Any>()

    override fun getConstructors(classDescriptor: ClassDescriptor) = emptyList<Any>()

    override fun getContributedFunctions(name: Name, classDescriptor: ClassDescriptor) = emptyList<Any>()


    // classDescriptor - 被检查的类
    // member - 要检查的类成员
    override fun isVisibleAnnotated(classDescriptor: ClassDescriptor, member: Annotated?): Boolean {
        return when (mode) {
            // 始终允许访问
            1 -> {
                true
            }
            // 带有排除注解的成员不可见
            else -> {
                // Outside mode 1, member must be a non-null MessageChannel, or the cast fails.
                !(member as MessageChannel).getAnnotations().hasAnnotation(FilterAnnotations.EXCLUDED)
            }
        }
    }

    /**
     * EMPTY_FILTER and DEFAULT_FILTER both take the else branch, so only ALWAYS_FILTER behaves
     * differently here.
     */
    companion object {
        @JvmField
        val EMPTY_FILTER = ClassDescriptorFilter(0)

        @JvmField
        val ALWAYS_FILTER = ClassDescriptorFilter(1)

        @JvmField
        val DEFAULT_FILTER = ClassDescriptorFilter(2)
    }
}
