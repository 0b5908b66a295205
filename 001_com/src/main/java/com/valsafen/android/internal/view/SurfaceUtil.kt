/*
 * Fills a surface with black through a locked canvas, and returns whether that worked.
 */
package com.valsafen.android.internal.view

import android.graphics.Color
import android.view.Surface

/**
 * Paints a surface black, so no old frame stays on it; false when the surface can't be drawn now
 * (not valid yet, or held by a decoder).
 */
internal class SurfaceUtil {
    fun clear(surface: Surface): Boolean {
        if (!surface.isValid) return false
        return try {
            val canvas = surface.lockCanvas(null)
            canvas.drawColor(Color.BLACK)
            surface.unlockCanvasAndPost(canvas)
            true
        } catch (e: RuntimeException) {
            false
        }
    }
}
