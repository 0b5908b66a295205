/** Stand-in for kotlin-reflect's StarProjectionImpl (invented package types): a star for a type parameter. */
package types

import descriptors.TypeParameterDescriptor

class StarProjection(@JvmField val parameter: TypeParameterDescriptor) : TypeProjection {
    override val type: KotlinType get() = parameter.upperBounds.firstOrNull() ?: object : UnwrappedType {}
}
