/** Stand-in for kotlin-reflect's ErasureTypeAttributes (invented package erasure): the default type and the type parameters visited. */
package erasure

import descriptors.TypeParameterDescriptor
import types.KotlinType

open class ErasureAttributes(@JvmField val defaultType: KotlinType? = null, @JvmField val visitedTypeParameters: Set<TypeParameterDescriptor>? = null)
