/** Stand-in for Volley's Header (invented name network.Header). */
package network

data class Header(@JvmField val name: String, @JvmField val value: String)
