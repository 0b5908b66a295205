/** Stand-in for a factory of states (invented name state.StateFactory). */
package state

interface StateFactory {
    fun getState(): State
}
