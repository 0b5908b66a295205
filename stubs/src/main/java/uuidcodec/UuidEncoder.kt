/** Stand-in for Datadog's Serializer<UUID> (invented name uuidcodec.UuidEncoder): a stored model as text. */
package uuidcodec

interface UuidEncoder {
    fun key(model: Any): String
}
