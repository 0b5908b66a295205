/** Stand-in for WorkManager's logger tag constants (invented package constants). */
package constants

object Constants {
    /**
     * WorkManager's tag carries a "WM-" prefix, which this one lacks.
     */
    @JvmField
    val TAG = "ConstraintTrkngWrkr"
}
