/** Stand-in for kotlin-reflect's AnnotationDescriptor (invented name annotations.AnnotationDescriptor). */
package annotations

import descriptors.SourceElement
import names.FqName
import types.SimpleType

interface AnnotationDescriptor {
    val fqName: FqName
    val allValueArguments: Map<*, *>
    val source: SourceElement
    val type: SimpleType
}
