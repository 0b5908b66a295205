/** Stand-in for Datadog's DataStoreFileHandler (invented name dispatch.AnonymousIdTasks): the writer and reader of a feature's data store, and the executor its tasks run on. */
package dispatch

import app.network.DispatchTask
import identitystore.IdentityStore
import java.util.UUID
import java.util.concurrent.Executor

class AnonymousIdTasks(
    @JvmField val writeStore: Any,
    @JvmField val readStore: Any,
    @JvmField val executor: Executor = Executor { it.run() }
) : IdentityStore {
    /** Stores the anonymous id (DispatchTask kind 6); factory turns it into the stored text. */
    override fun persist(id: UUID, factory: Any) = executor.execute(DispatchTask(this, id, factory, 6))
}
