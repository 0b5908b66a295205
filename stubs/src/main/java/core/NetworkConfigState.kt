/** Stand-in for the receiver's network/config handler state (invented name core.NetworkConfigState): whether it is active, and a change count. */
package core

open class NetworkConfigState {
    @JvmField var isActive = false
    @JvmField var changes = 0
    open fun notifyStateChanged() { changes++ }
}
