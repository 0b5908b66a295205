/** Stand-in for the sign-in HTTP client's request (invented name requests.HttpRequest): a URL, the consumer of its JSON body, the callback of its result, and a bearer token. */
package requests

import network.Callback
import network.Consumer

class HttpRequest(@JvmField val url: String, @JvmField val consumer: Consumer, @JvmField val callback: Callback) {
    @JvmField var token: String? = null
}
