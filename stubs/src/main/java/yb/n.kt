/** Stand-in for the Kotlin compiler's StandardNames constants under their R8 name (yb.n): e is the context-function-type "count" argument's name. */
package yb

import org.jetbrains.kotlin.builtins.StandardNames
import org.jetbrains.kotlin.name.Name

object n {
    @JvmField val e: Name = StandardNames.CONTEXT_FUNCTION_TYPE_PARAMETER_COUNT_NAME
}
