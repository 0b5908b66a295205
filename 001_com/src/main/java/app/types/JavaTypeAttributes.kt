/*
 * Immutable value describing how a Java type is used, with custom equality and hashing.
 */
package app.types

import typesystem.SimpleType
import typesystem.TypeUsage

internal data class JavaTypeAttributes(
    val howThisTypeIsUsed: TypeUsage,
    val flexibility: Flexibility,
    val isRaw: Boolean,
    val isForAnnotationParameter: Boolean,
    val visitedTypeParameters: Set<SimpleType>?,
    val defaultType: SimpleType?
) {
    /**
     * Shorthand constructor: flexibility is always INFLEXIBLE and defaultType is always null.
     */
    constructor(
        howThisTypeIsUsed: TypeUsage,
        isRaw: Boolean = false,
        isForAnnotationParameter: Boolean = false,
        visitedTypeParameters: Set<SimpleType>? = null
    ) : this(
        howThisTypeIsUsed,
        Flexibility.INFLEXIBLE,
        isRaw,
        isForAnnotationParameter,
        visitedTypeParameters,
        null
    )

    override fun equals(other: Any?): Boolean {
        if (other !is JavaTypeAttributes) return false
        // visitedTypeParameters is left out, so two instances that differ only there are equal.
        // hashCode leaves it out too, which keeps the two methods consistent.
        return other.defaultType == defaultType && other.howThisTypeIsUsed == howThisTypeIsUsed && other.flexibility == flexibility && other.isRaw == isRaw && other.isForAnnotationParameter == isForAnnotationParameter
    }

    override fun hashCode(): Int {
        val type = defaultType
        // The hash starts from defaultType's hash, or 0 when it is null. Each following step adds
        // 31 times the running result plus the next field's hash, so both booleans contribute 1 or
        // 0.
        var result = type?.hashCode() ?: 0
        result += 31 * result + howThisTypeIsUsed.hashCode()
        result += 31 * result + flexibility.hashCode()
        result += 31 * result + if (isRaw) 1 else 0
        result += 31 * result + if (isForAnnotationParameter) 1 else 0
        return result
    }

    override fun toString(): String = "JavaTypeAttributes(howThisTypeIsUsed=$howThisTypeIsUsed, flexibility=$flexibility, isRaw=$isRaw, isForAnnotationParameter=$isForAnnotationParameter, visitedTypeParameters=$visitedTypeParameters, defaultType=$defaultType)"
}
