/** Stand-in for OkHttp's CipherSuite (invented package http): a cipher suite by its Java name. */
package http

class CipherSuite(@JvmField val javaName: String)
