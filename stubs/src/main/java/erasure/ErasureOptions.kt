/** Stand-in for kotlin-reflect's TypeParameterErasureOptions (invented package erasure). */
package erasure

class ErasureOptions(@JvmField val leaveNonTypeParameterTypes: Boolean = false, @JvmField val intersectUpperBounds: Boolean = false)
