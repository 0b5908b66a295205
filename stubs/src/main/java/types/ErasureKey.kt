/** Stand-in for kotlin-reflect's erasure cache key (invented name types.ErasureKey): a type parameter and the attributes. */
package types

import descriptors.TypeParameterDescriptor
import erasure.ErasureAttributes

data class ErasureKey(val typeParameter: TypeParameterDescriptor, val attributes: ErasureAttributes)
