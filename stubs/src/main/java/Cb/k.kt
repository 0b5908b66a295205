/** Stand-in for the Kotlin compiler's Annotations.create under its R8 name (Cb.k, with the default-arguments mask as its last parameter). */
package Cb

import org.jetbrains.kotlin.descriptors.annotations.AnnotationDescriptor
import org.jetbrains.kotlin.descriptors.annotations.Annotations

fun k(annotations: List<AnnotationDescriptor>, defaults: Int): Annotations = Annotations.create(annotations)
