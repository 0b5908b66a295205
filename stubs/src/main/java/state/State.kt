/** Stand-in for a state a StateFactory hands out (invented name state.State). */
package state

interface State
