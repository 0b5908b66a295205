/** Stand-in for OkHttp's ResponseBody (invented package httpcore): a response's bytes. */
package httpcore

class ResponseContent(@JvmField val bytes: ByteArray)
