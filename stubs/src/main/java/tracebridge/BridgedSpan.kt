/** Stand-in for an OpenTelemetry-bridged span (invented package tracebridge): its tags and the future of the SDK context it was created in. */
package tracebridge

class BridgedSpan(private val initialContext: Any?) {
    @JvmField
    val tags = HashMap<String, Any?>()

    fun getInitialContext(): Any? = initialContext

    /** A null value removes the tag. */
    fun setTag(value: Any?, key: String) {
        if (value == null) tags.remove(key) else tags[key] = value
    }
}
