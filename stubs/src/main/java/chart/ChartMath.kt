/** Stand-in for a clamp helper (obfuscated as chart.ChartMath). */
package chart

object ChartMath {
    @JvmStatic fun clamp(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)
}
