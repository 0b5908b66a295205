/** Stand-in for a capability monitor's result holder (invented package capabilities): its settings and routing, and the resolved result. */
package capabilities

open class ResultHandler(@JvmField val settings: Any?, @JvmField val routing: Any?) {
    @JvmField var result: Any? = null
    open fun onResult(result: Any?) { this.result = result }
}
