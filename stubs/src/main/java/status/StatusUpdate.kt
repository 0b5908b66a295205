/** Stand-in for a status update (invented package status). */
package status

open class StatusUpdate(@JvmField val value: Any? = null)
