/** Stand-in for WorkManager's WorkGenerationalId: a work id with its generation. */
package androidx.work.impl.model

data class WorkGenerationalId(val workSpecId: String, val generation: Int)
