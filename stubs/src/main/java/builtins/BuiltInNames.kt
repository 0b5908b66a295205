/** Stand-in for kotlin-reflect's StandardNames / JvmAnnotationNames (invented name builtins.BuiltInNames): the annotations' qualified names. */
package builtins

import names.FqName

object BuiltInNames {
    @JvmField val metadata = FqName("kotlin.Metadata")
    @JvmField val retention = FqName("kotlin.annotation.Retention")
    @JvmField val target = FqName("kotlin.annotation.Target")
}
