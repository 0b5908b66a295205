/** Stand-in for WorkManager's WorkSpec (the stored work record): its id and generation. */
package androidx.work.impl.model

class WorkSpec(@JvmField val id: String, val generation: Int = 0)
