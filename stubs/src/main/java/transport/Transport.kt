/** Stand-in for Volley's BaseHttpStack (invented name transport.Transport): executes a request. */
package transport

import requests.HttpResponse
import requests.Request

interface Transport {
    fun execute(request: Request, additionalHeaders: Map<String, String>): HttpResponse
}
