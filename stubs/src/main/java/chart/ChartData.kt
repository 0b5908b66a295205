/** Stand-in for chart data keyed by time (invented package chart): its points. */
package chart

class ChartData {
    @JvmField
    val points = java.util.TreeMap<Long, Any?>()
}
