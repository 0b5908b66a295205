/** Stand-in for kotlin-reflect's lazy annotation-type lambda (invented name lambdas.LazyComputation): kind 7 resolves the annotation's class type. */
package lambdas

import annotations.AnnotationDescriptor
import app.core.InputMethodHolder
import components.ResolverComponents

class LazyComputation(@JvmField val kind: Int, @JvmField val c: InputMethodHolder, @JvmField val descriptor: AnnotationDescriptor) : NoArgAction {
    override fun invoke(): Any? = when (kind) {
        7 -> (c.components as ResolverComponents).typeResolver(descriptor.fqName)
        else -> throw UnsupportedOperationException("kind $kind")
    }
}
