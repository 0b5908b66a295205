/** Stand-in for kotlin-reflect's erasure lambda (invented name erasure.BoundComputation): kind 1 erases a type parameter's bound. */
package erasure

import app.core.SdkHelper
import types.ErasureKey
import types.KotlinType

class BoundComputation(@JvmField val owner: Any?, @JvmField val kind: Int) : (ErasureKey) -> KotlinType {
    override fun invoke(key: ErasureKey): KotlinType = (owner as SdkHelper).resolveBoundType(key.attributes)
}
