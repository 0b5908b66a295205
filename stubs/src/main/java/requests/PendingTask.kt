/** Stand-in for a pending request with its future (invented package requests). */
package requests

class PendingTask(@JvmField val future: Any)
