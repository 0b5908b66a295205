/** Stand-in for WorkManager's broadcast constraint trackers (invented name constraints.PowerStateMonitor): tracker type 0 charging, 1 battery, other storage; the state last set. */
package constraints

open class PowerStateMonitor(@JvmField val trackerType: Int) {
    @JvmField var state: Boolean? = null
    /**
     * Unlike WorkManager's tracker, this notifies no listeners.
     */
    open fun setState(value: Boolean) { state = value }
}
