/** Stand-in for a RUM SDK's anonymous-id provider (invented package identity): its lazily read source. */
package identity

class AnonymousIdProvider(@JvmField val source: Lazy<Any?>) {
    fun interface Lazy<T> {
        fun get(): T
    }
}
