/** Stand-in for WorkManager's Operation.State.FAILURE (invented package work). */
package work

class FailureState(@JvmField val throwable: Throwable) : OperationState()
