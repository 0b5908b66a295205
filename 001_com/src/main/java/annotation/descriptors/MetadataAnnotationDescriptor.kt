package annotation.descriptors

import builtins.BuiltInNames
import components.ResolverComponents
import delegates.getValue
import app.core.InputMethodHolder
import javamodel.JavaAnnotation
import storage.LazyValue

/**
 * Annotation descriptor whose value arguments are not evaluated immediately,
 * but on first access.
 */

class MetadataAnnotationDescriptor(
    annotation: JavaAnnotation?,
    c: InputMethodHolder
) : LazyAnnotationDescriptor(c, annotation, BuiltInNames.metadata) {

    /**
     * Replaces the base class's empty map. The arguments are computed on first access instead of
     * in the constructor.
     */
    override val allValueArguments: Map<*, *> by LazyValue(
        (c.components as ResolverComponents).storageManager,
        MetadataArguments.INSTANCE,
        0
    )

}
