/** Stand-in for Compose animation's SeekableTransitionState (obfuscated as z.e0_2): seekTo(fraction, target) records how far the transition is seeked towards target. */
package z

class e0_2 {
    var fraction: Float = 0f
        private set
    var target: Any? = null
        private set

    suspend fun seekTo(fraction: Float, target: Any?) {
        // Clamps an out-of-range fraction here, where Compose throws instead.
        this.fraction = fraction.coerceIn(0f, 1f)
        this.target = target
    }
}
