/** Stand-in for a state holding one value (invented name single.SingleState). */
package single

import state.State

class SingleState(@JvmField val value: Any?) : State
