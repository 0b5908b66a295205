/** Stand-in for Volley's NetworkResponse (invented package responses). */
package responses

import network.Header

class NetworkResponse(@JvmField val data: ByteArray?, @JvmField val notModified: Boolean, @JvmField val headers: List<Header>?)
