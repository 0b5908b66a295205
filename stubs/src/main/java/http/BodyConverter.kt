/** Stand-in for Retrofit's Converter (invented package http): converts one value. */
package http

fun interface BodyConverter {
    fun convert(value: Any?): Any?
}
