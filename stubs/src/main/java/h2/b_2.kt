/** Stand-in for an R8-merged helper class (h2.b_2): c is the Kotlin compiler's KotlinType.asTypeProjection; C is Compose's materializeModifier (the stand-in composer keeps the modifier as it is). */
package h2

import androidx.compose.ui.Modifier
import org.jetbrains.kotlin.types.KotlinType
import org.jetbrains.kotlin.types.TypeProjection
import org.jetbrains.kotlin.types.typeUtil.asTypeProjection

object b_2 {
    @JvmStatic fun c(type: KotlinType): TypeProjection = type.asTypeProjection()
    @JvmStatic fun C(composer: Any?, modifier: Modifier): Modifier = modifier

    /** materializeModifier on the stand-in composer: the modifier as it is. */
    fun C(composer: X.n_2, modifier: l0.n_2): l0.n_2 = modifier
    /** The source information of the groups from a writer: none under the stand-in composer, which records none. */
    @JvmStatic fun d(writer: X.O0_2, a: Any?, group: Int, b: Any?): List<Any?> = emptyList()
}
