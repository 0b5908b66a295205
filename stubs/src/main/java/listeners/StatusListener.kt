/** Stand-in for a status listener (invented name listeners.StatusListener). */
package listeners

import status.StatusUpdate

fun interface StatusListener {
    fun onStatus(update: StatusUpdate)
}
