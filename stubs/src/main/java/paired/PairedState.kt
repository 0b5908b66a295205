/** Stand-in for a state holding two values (invented name paired.PairedState). */
package paired

import state.State

class PairedState(@JvmField val first: Any?, @JvmField val second: Any?) : State
