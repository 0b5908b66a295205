/** Stand-in for kotlin-reflect's Retention / Target argument lambdas (invented name lambdas.ArgumentComputation): kind 9 maps the retention argument to "value", kind 10 the targets to "allowedTargets". */
package lambdas

import annotation.descriptors.AnnotationMemberNames
import annotation.descriptors.LazyAnnotationDescriptor

class ArgumentComputation(@JvmField val descriptor: LazyAnnotationDescriptor, @JvmField val kind: Int) : NoArgAction {
    override fun invoke(): Any? {
        val argument = descriptor.firstParameter ?: return emptyMap<Any?, Any?>()
        return when (kind) {
            9 -> mapOf(AnnotationMemberNames.value to argument.value)
            10 -> mapOf(AnnotationMemberNames.target to argument.value)
            else -> throw UnsupportedOperationException("kind $kind")
        }
    }
}
