/*
 * Records the view and content sizes of a surface that the app draws, with no view and no layout
 * of its own.
 */
package com.valsafen.android.internal.view

import com.valsafen.android.api.player.AspectRatio

/**
 * The CUSTOM rendering target: the app draws the surface it handed in, so there is no view, only
 * the sizes it gave.
 */
internal class CustomAspectRatioView : AspectRatioView {
    override val view = null
    /**
     * The mode is only stored; nothing here computes a size from it.
     */
    override var aspectRatio = AspectRatio.FIT
    override var viewWidth = 0
        private set
    override var viewHeight = 0
        private set
    override var contentWidth = 0
        private set
    override var contentHeight = 0
        private set

    /**
     * This is not part of the interface, so only code that holds this type can set the view size.
     */
    fun setViewSize(width: Int, height: Int) {
        viewWidth = width
        viewHeight = height
    }

    override fun setContentSize(width: Int, height: Int) {
        contentWidth = width
        contentHeight = height
    }
}
