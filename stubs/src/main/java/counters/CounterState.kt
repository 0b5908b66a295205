/** Stand-in for Compose's MutableVectorWithMutationTracking of child nodes (invented package counters): the vector of children. */
package counters

import vectors.GrowableVector

class CounterState(@JvmField val vector: GrowableVector<*>)
