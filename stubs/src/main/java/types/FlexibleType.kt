/** Stand-in for kotlin-reflect's FlexibleType (invented package types): its lower and upper bounds. */
package types

open class FlexibleType(@JvmField val lowerBound: SimpleType, @JvmField val upperBound: SimpleType) : UnwrappedType
