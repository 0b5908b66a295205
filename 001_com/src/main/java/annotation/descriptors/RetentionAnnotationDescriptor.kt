/*
 * Gives the retention annotation descriptor value arguments that are computed only when first
 * read, through the holder's storage manager.
 */
package annotation.descriptors

import builtins.BuiltInNames
import components.ResolverComponents
import delegates.getValue
import app.core.InputMethodHolder
import javamodel.JavaAnnotation
import lambdas.ArgumentComputation
import storage.LazyValue

/**
 * Annotation descriptor whose value arguments are evaluated lazily, on first access.
 */

class RetentionAnnotationDescriptor(
    annotation: JavaAnnotation,
    c: InputMethodHolder
) : LazyAnnotationDescriptor(c, annotation, BuiltInNames.retention) {

    /**
     * The cast throws ClassCastException if the holder's components are not ResolverComponents;
     * the computation receives this descriptor.
     */
    override val allValueArguments: Map<*, *> by LazyValue(
        (c.components as ResolverComponents).storageManager,
        ArgumentComputation(this, 9),
        0
    )

}
