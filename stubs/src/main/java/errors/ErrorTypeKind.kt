/** Stand-in for kotlin-reflect's ErrorTypeKind (invented name errors.ErrorTypeKind): why a type is an error type. */
package errors

enum class ErrorTypeKind(val debugMessage: String) {
    UNMAPPED_ANNOTATION_TARGET_TYPE("Unknown type for an annotation target")
}
