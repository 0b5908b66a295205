/** Stand-in for the Datadog RUM event's Session model under its R8 name (w8.x_2): the session id. */
package w8

data class x_2(val id: String)
