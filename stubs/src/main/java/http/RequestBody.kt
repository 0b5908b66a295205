/** Stand-in for OkHttp's RequestBody (invented package http): a request's content and its type. */
package http

import okio.ByteString

class RequestBody(@JvmField val contentType: MediaType?, @JvmField val content: ByteString)
