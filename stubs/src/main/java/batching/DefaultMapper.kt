/** Stand-in for Datadog's no-op event mapper (invented name batching.DefaultMapper): hands every event back unchanged. */
package batching

class DefaultMapper : (Any?) -> Any? {
    override fun invoke(event: Any?): Any? = event

    companion object {
        @JvmField
        val INSTANCE = DefaultMapper()
    }
}
