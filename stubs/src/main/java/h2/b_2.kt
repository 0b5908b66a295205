/** Stand-in for an R8-merged helper class (h2.b_2): c is the Kotlin compiler's KotlinType.asTypeProjection. */
package h2

import org.jetbrains.kotlin.types.KotlinType
import org.jetbrains.kotlin.types.TypeProjection
import org.jetbrains.kotlin.types.typeUtil.asTypeProjection

object b_2 {
    @JvmStatic fun c(type: KotlinType): TypeProjection = type.asTypeProjection()

    /** materializeModifier on the stand-in composer: the modifier as it is. */
    fun C(composer: X.n_2, modifier: l0.n_2): l0.n_2 = modifier
}
