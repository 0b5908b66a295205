/** Stand-in for Google datatransport's TransportScheduleCallback (invented name hooks.ScheduleCallback): told how scheduling ended. */
package hooks

fun interface ScheduleCallback {
    fun onSchedule(error: Exception?)
}
