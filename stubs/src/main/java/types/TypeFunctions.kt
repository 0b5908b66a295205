/** Stand-in for kotlin-reflect's type helpers (invented package types): flexibleType, inheritEnhancement, replaceArguments. */
package types

fun flexibleType(lower: SimpleType, upper: SimpleType): UnwrappedType = if (lower == upper) lower else FlexibleType(lower, upper)

/**
 * Here and in replaceArguments the argument is ignored and the receiver comes back as is;
 * kotlin-reflect applies it.
 */
fun UnwrappedType.inheritEnhancement(origin: KotlinType): UnwrappedType = this

fun SimpleType.replaceArguments(arguments: List<TypeProjection>): SimpleType = this
