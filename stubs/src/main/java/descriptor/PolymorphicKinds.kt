/** Stand-in for kotlinx.serialization's PolymorphicKind (invented package descriptor): hands on to it. */
package descriptor

import kotlinx.serialization.descriptors.PolymorphicKind

object PolymorphicKinds {
    @JvmField val OPEN: PolymorphicKind = PolymorphicKind.OPEN
}
