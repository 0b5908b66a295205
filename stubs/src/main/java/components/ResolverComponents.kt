/** Stand-in for kotlin-reflect's JavaResolverComponents (invented name components.ResolverComponents): storage, source elements and how an annotation's class type is found. */
package components

import descriptors.SourceElement
import javamodel.JavaAnnotation
import names.FqName
import types.SimpleType

class ResolverComponents(
    @JvmField val storageManager: Any?,
    @JvmField val sourceElementFactory: SourceElementFactory,
    @JvmField val typeResolver: (FqName) -> SimpleType
) {
    /** The source element a Java annotation is declared at. */
    fun interface SourceElementFactory {
        fun source(annotation: JavaAnnotation): SourceElement
    }
}
