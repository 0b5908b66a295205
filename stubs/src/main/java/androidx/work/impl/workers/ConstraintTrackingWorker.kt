/** Stand-in for WorkManager's ConstraintTrackingWorker as the compiled app reads it under R8 names (the served class keeps these private): f its lock, g whether its constraints went unmet, h its result future. */
package androidx.work.impl.workers

import concurrent.ResultFuture

class ConstraintTrackingWorker {
    @JvmField
    val f = Any()

    @JvmField
    @Volatile
    var g = false

    @JvmField
    val h = ResultFuture()
}
