/** Stand-in for WorkManager's ConstraintTracker (invented package trackers): the constraint's current state. */
package trackers

interface ConstraintSource {
    val currentState: Any?
}
