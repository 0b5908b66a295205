/** Stand-in for Volley's HttpResponse (invented name requests.HttpResponse). */
package requests

import network.Header

open class HttpResponse(@JvmField val statusCode: Int, @JvmField val headers: List<Header> = emptyList(), @JvmField val contentLength: Int = -1, @JvmField val content: Any? = null)
