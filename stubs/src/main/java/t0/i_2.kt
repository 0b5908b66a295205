/** Stand-in for Compose UI's colour-space DoubleFunction (obfuscated as t0.i_2): one transfer curve. */
package t0

fun interface i_2 {
    fun d(v: Double): Double
}
