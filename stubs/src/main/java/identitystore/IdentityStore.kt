/** Stand-in for a RUM SDK's anonymous-id store (invented package identitystore): persists the id. */
package identitystore

import java.util.UUID

fun interface IdentityStore {
    fun persist(id: UUID, factory: Any)
}
