/** Stand-in for a RUM SDK's pending data-migration task (invented package migration): runs its action on its target. */
package migration

class PendingTask(@JvmField val action: Action, @JvmField val target: Any?) {
    fun interface Action {
        fun run(target: Any?): Any?
    }
}
