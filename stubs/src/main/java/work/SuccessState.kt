/** Stand-in for WorkManager's Operation.State.SUCCESS (invented package work). */
package work

object SuccessState : OperationState()
