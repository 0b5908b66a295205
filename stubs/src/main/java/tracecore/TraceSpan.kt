/** Stand-in for a tracer's core span (invented package tracecore): tags on the span and on its context. */
package tracecore

class TraceSpan {
    @JvmField
    val context = SpanContext()

    fun getTag(key: String): Any? = context.tags[key]

    class SpanContext {
        @JvmField
        val tags = HashMap<String, Any?>()

        /** A null value removes the tag. */
        fun setTag(value: Any?, key: String) {
            if (value == null) tags.remove(key) else tags[key] = value
        }
    }
}
