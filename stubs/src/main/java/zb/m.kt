/** Stand-in for the Kotlin compiler's FunctionTypeKindExtractor under its R8 name (zb.m): c is the default extractor, a its kind-with-arity lookup (the result's a is the kind). */
package zb

import org.jetbrains.kotlin.builtins.functions.AllowedToUsedOnlyInK1
import org.jetbrains.kotlin.builtins.functions.FunctionTypeKind
import org.jetbrains.kotlin.builtins.functions.FunctionTypeKindExtractor
import org.jetbrains.kotlin.name.FqName

@OptIn(AllowedToUsedOnlyInK1::class)
class m(private val extractor: FunctionTypeKindExtractor) {
    /** A function class's kind and arity. */
    class KindWithArity(val a: FunctionTypeKind, val b: Int)

    fun a(packageFqName: FqName, className: String): KindWithArity? =
        extractor.getFunctionalClassKindWithArity(packageFqName, className)?.let { KindWithArity(it.kind, it.arity) }

    companion object {
        @JvmField val c = m(FunctionTypeKindExtractor.Default)
    }
}
