/** Stand-in for a lifecycle owner as the compiled app reads it (invented package activity): its lifecycle. */
package activity

import androidx.lifecycle.q_2

class LifecycleHost(@JvmField val lifecycle: q_2)
