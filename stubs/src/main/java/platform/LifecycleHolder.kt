/** Stand-in for Compose UI's ViewTreeOwners (invented package platform): the lifecycle owner of a view. */
package platform

import androidx.lifecycle.q_2

class LifecycleHolder(@JvmField val owner: Owner) {
    fun interface Owner {
        fun getLifecycle(): q_2
    }
}
