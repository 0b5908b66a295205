/** Stand-in for a RUM SDK's empty-context constants (invented package rum): the all-zero id of no view. */
package rum

object RumEventState {
    @JvmField
    val EMPTY_ID = "00000000-0000-0000-0000-000000000000"
}
