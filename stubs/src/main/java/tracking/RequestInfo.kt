/** Stand-in for a RUM SDK's tracked request (invented package tracking): the request and its URL. */
package tracking

class RequestInfo(@JvmField val request: Request) {
    class Request(@JvmField val url: String)
}
