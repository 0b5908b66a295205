/** Stand-in for kotlinx.serialization's StructureKind (invented package descriptor): hands on to it. */
package descriptor

import kotlinx.serialization.descriptors.StructureKind

object StructureKinds {
    @JvmField val OBJECT: StructureKind = StructureKind.OBJECT
}
