/** Stand-in for Datadog's Deserializer (invented name deserialization.ModelDeserializer): a stored text as its model, null when malformed. */
package deserialization

interface ModelDeserializer {
    fun parseUuid(jsonString: Any): Any?
}
