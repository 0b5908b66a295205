/** Stand-in for OkHttp's Request as Retrofit's callbacks read it (as app.network.ApiRequest): the tags a request carries. */
package app.network

class ApiRequest(private val tags: Map<Class<*>, Any> = emptyMap()) {
    fun tag(type: Class<*>): Any? = tags[type]
}
