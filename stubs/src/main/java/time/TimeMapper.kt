/** Stand-in for a time-adjusting type (invented name time.TimeMapper). */
package time

interface TimeMapper {
    fun adjustTime(time: Long): Long
}
