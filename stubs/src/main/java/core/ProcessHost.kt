/** Stand-in for a process-wide broadcast host (invented name core.ProcessHost). */
package core

fun interface ProcessHost {
    fun handleBroadcast()
}
