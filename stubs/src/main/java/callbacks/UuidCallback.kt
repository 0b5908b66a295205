/** Stand-in for Datadog's DataStoreReadCallback (invented name callbacks.UuidCallback): gets the stored id, or null when there is none. */
package callbacks

fun interface UuidCallback {
    fun invoke(uuid: Any?): Any?
}
