/** Stand-in for kotlin-reflect's ErrorUtils (invented name errors.ErrorTypes): the error type of a kind. */
package errors

import types.KotlinType

object ErrorTypes {
    /** A type that stands for one that couldn't be resolved. */
    data class ErrorType(val kind: ErrorTypeKind) : KotlinType {
        override fun toString(): String = "[Error type: " + kind.debugMessage + "]"
    }

    @JvmStatic
    fun create(kind: ErrorTypeKind): KotlinType = ErrorType(kind)
}
