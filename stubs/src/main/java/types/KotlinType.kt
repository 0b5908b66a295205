/** Stand-in for kotlin-reflect's KotlinType (invented name types.KotlinType): its constructor, arguments and unwrapped form. */
package types

interface KotlinType {
    fun typeConstructor(): TypeConstructor = TypeConstructor()
    fun arguments(): List<TypeProjection> = emptyList()
    fun unwrap(): UnwrappedType = this as? UnwrappedType ?: object : UnwrappedType {}
}
