/** Stand-in for Volley's Response (invented package results): the parsed result or the error. */
package results

class RequestResult(@JvmField val result: Any?, @JvmField val error: Throwable?)
