/** Stand-in for OkHttp's TlsVersion (invented package http): a TLS version by its Java name. */
package http

class TlsVersion(@JvmField val javaName: String)
