/** Stand-in for kotlin-reflect's TypeParameterDescriptor (invented name descriptors.TypeParameterDescriptor): its index and upper bounds. */
package descriptors

import types.KotlinType

open class TypeParameterDescriptor(@JvmField val index: Int, @JvmField val upperBounds: List<KotlinType> = emptyList())
