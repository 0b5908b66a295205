/** Stand-in for kotlin-reflect's JavaAnnotationMapper names (as annotation.descriptors.AnnotationMemberNames): the annotations' parameter names. */
package annotation.descriptors

import names.Name

object AnnotationMemberNames {
    @JvmField val target = Name("allowedTargets")
    @JvmField val value = Name("value")
}
