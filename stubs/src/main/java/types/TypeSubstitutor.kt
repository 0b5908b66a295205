/** Stand-in for kotlin-reflect's TypeSubstitutor (invented package types): its substitution and safeSubstitute. */
package types

open class TypeSubstitutor(private val substitution: Map<KotlinType, TypeProjection> = emptyMap()) {
    fun substitution(): Map<KotlinType, TypeProjection> = substitution
    /**
     * Matches only the whole type and ignores variance; kotlin-reflect also substitutes inside
     * type arguments.
     */
    fun safeSubstitute(type: KotlinType, variance: Variance): KotlinType = substitution[type]?.type ?: type
}
