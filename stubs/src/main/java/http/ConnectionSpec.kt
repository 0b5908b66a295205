/** Stand-in for OkHttp's ConnectionSpec internals (invented package http; the served okhttp3 class keeps these members private): TLS or cleartext, TLS extensions, cipher suites and TLS versions by name. */
package http

class ConnectionSpec(
    @JvmField val isTls: Boolean,
    @JvmField val supportsTlsExtensions: Boolean,
    @JvmField val cipherSuitesAsString: Array<String>?,
    @JvmField val tlsVersionsAsString: Array<String>?
)
