/*
 * Describes a video view by its aspect mode and content size, and computes the view size that the
 * mode gives inside the available space.
 */
package com.valsafen.android.internal.view

import android.view.View
import com.valsafen.android.api.player.AspectRatio
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * The view that shows the video at the player's aspect ratio, for one rendering target (no view
 * for a custom surface). The content size is the video's; the view size is what it lays out to.
 */
internal interface AspectRatioView {
    val view: View?
    var aspectRatio: AspectRatio
    val viewWidth: Int
    val viewHeight: Int
    val contentWidth: Int
    val contentHeight: Int

    fun setContentSize(width: Int, height: Int)
}

/**
 * The size of a video view in a space of width x height: the whole space for FILL or while the
 * video size is unknown, else the video scaled to fit inside (FIT) or to cover the space
 * (ASPECT_FILL, cropped by the parent).
 */
internal fun aspectRatioSize(width: Int, height: Int, contentWidth: Int, contentHeight: Int, aspectRatio: AspectRatio): Pair<Int, Int> {
    // FILL, or any size that is zero or negative, returns the space unchanged.
    if (aspectRatio == AspectRatio.FILL || contentWidth <= 0 || contentHeight <= 0 || width <= 0 || height <= 0) {
        return width to height
    }
    val scaleX = width.toFloat() / contentWidth
    val scaleY = height.toFloat() / contentHeight
    // Any mode other than FIT takes the larger scale.
    val scale = if (aspectRatio == AspectRatio.FIT) min(scaleX, scaleY) else max(scaleX, scaleY)
    // In an 800x800 space with a 1600x900 video, FIT gives 800x450 and ASPECT_FILL gives 1422x800.
    return (contentWidth * scale).roundToInt() to (contentHeight * scale).roundToInt()
}
