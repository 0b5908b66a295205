/** Stand-in for WorkManager's Operation (invented package work): INITIAL is the in-progress state it starts in. */
package work

interface Operation {
    companion object {
        val INITIAL: OperationState = object : OperationState() {}
    }
}
