/** Stand-in for Datadog's Serializer (invented name serialization.ModelSerializer): a model as JSON text. */
package serialization

interface ModelSerializer {
    fun toJson(window: Any): String
}
