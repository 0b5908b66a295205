/*
 * A TextureView sized to the video by the aspect mode: setting the mode or the content size asks
 * for a layout, and onMeasure derives the size with aspectRatioSize. The view is centred, so a
 * cropped or letterboxed video stays in the middle.
 */
package com.valsafen.android.internal.view

import android.content.Context
import android.view.Gravity
import android.view.TextureView
import android.view.ViewGroup
import android.widget.FrameLayout
import com.valsafen.android.api.player.AspectRatio

/**
 * The video view of the TEXTURE_VIEW rendering target, centred in the player's container.
 */
internal class TextureAspectRatioView(context: Context) : TextureView(context), AspectRatioView {
    override var contentWidth = 0
        private set
    override var contentHeight = 0
        private set

    override var aspectRatio: AspectRatio = AspectRatio.FIT
        set(value) {
            field = value
            // The new mode takes effect at the next measure pass.
            requestLayout()
        }

    override val view get() = this
    override val viewWidth get() = width
    override val viewHeight get() = height

    init {
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER)
    }

    override fun setContentSize(width: Int, height: Int) {
        contentWidth = width
        contentHeight = height
        // A content size of 0x0, as at the start, keeps the view at the full space.
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Only the spec sizes are read, not their modes.
        val (width, height) = aspectRatioSize(
            MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec),
            contentWidth, contentHeight, aspectRatio,
        )
        setMeasuredDimension(width, height)
    }
}
