/** Stand-in for Play Services tasks' pending set (invented name tasks.PendingTasks): the completion sources still waiting, under a lock. */
package tasks

open class PendingTasks {
    @JvmField val lock = Any()
    @JvmField val sources = HashSet<Any?>()
}
