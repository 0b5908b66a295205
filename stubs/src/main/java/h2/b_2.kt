/** Stand-in for an R8-merged helper class (h2.b_2): c is the Kotlin compiler's KotlinType.asTypeProjection. */
package h2

import org.jetbrains.kotlin.types.KotlinType
import org.jetbrains.kotlin.types.TypeProjection
import org.jetbrains.kotlin.types.typeUtil.asTypeProjection

object b_2 {
    @JvmStatic fun c(type: KotlinType): TypeProjection = type.asTypeProjection()
}
