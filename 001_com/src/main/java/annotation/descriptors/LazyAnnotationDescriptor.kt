package annotation.descriptors

import annotations.AnnotationDescriptor
import arguments.AnnotationArgument
import components.ResolverComponents
import delegates.getValue
import descriptors.SourceElement
import app.core.InputMethodHolder
import javamodel.JavaAnnotation
import lambdas.LazyComputation
import names.FqName
import storage.LazyValue
import types.SimpleType

/**
 * Descriptor of an optional Java annotation whose type is computed lazily.
 */
open class LazyAnnotationDescriptor(
    c: InputMethodHolder,
    annotation: JavaAnnotation?,
    final override val fqName: FqName
) : AnnotationDescriptor {

    /**
     * Empty by default; subclasses with known arguments override this with a map computed lazily.
     */
    override val allValueArguments: Map<*, *>
        get() = emptyMap<Any?, Any?>()

    /**
     * Provides the source element on which the annotation is declared.
     */
    final override val source: SourceElement =
        if (annotation != null) (c.components as ResolverComponents).sourceElementFactory.source(annotation) else SourceElement.NO_SOURCE

    /**
     * Resolved through the storage manager on first read, not while the descriptor is being built,
     * so creating one does not force type resolution.
     */
    final override val type: SimpleType by LazyValue(
        (c.components as ResolverComponents).storageManager,
        LazyComputation(7, c, this),
        0
    )

    // First argument of the annotation, if there is one.
    val firstParameter: AnnotationArgument? =
        if (annotation != null) annotation.arguments.firstOrNull() as AnnotationArgument? else null

}
