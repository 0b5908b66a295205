/** Stand-in for kotlin-reflect's platform-dependent annotation name (as descriptor.filter.FilterAnnotations). */
package descriptor.filter

import names.FqName

object FilterAnnotations {
    @JvmField
    val EXCLUDED = FqName("kotlin.internal.PlatformDependent")
}
