/** Stand-in for kotlin-reflect's nullability-annotation lambda (invented name nullability.StateComputation): kind 8 reads the state of an annotation name from the owner's map. */
package nullability

import app.core.SdkHelper

class StateComputation(@JvmField val owner: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(name: Any?): Any? = ((owner as SdkHelper).first as Map<*, *>)[name]
}
