/*
 * Describes a video scale animation: scale factors, pivot as a fraction of the size, and duration
 * in ms; the defaults give identity about the centre over 300 ms.
 */
package ixlelor

/** How the background video is scaled while an overlay is shown: scale, pivot, and the animation's duration. */
data class VideoScale(
    val scaleX: Float = 1f,
    val scaleY: Float = 1f,
    val pivotFractionX: Float = 0.5f,
    val pivotFractionY: Float = 0.5f,
    val durationMillis: Int = 300,
) {
    // The names the status receiver reads
    val pivotX: Float get() = pivotFractionX
    val pivotY: Float get() = pivotFractionY
    val duration: Int get() = durationMillis
}
