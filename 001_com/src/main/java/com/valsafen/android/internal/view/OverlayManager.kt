/*
 * Places clickable ImageViews inside an overlay FrameLayout, on top of a target View. Each image
 * is sized and positioned by a bounding box whose coordinates are fractions of that view's width
 * and height. update must set a non-null view before add, which otherwise throws. Each time the
 * view's layout changes, the overlay is resized to match it and every stored image is placed again
 * from its saved box. The drawables map links each key to its image view and box, and remove and
 * repositionDrawables both look images up there.
 */
package com.valsafen.android.internal.view

import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import kotlin.math.abs

internal class OverlayManager(
    private val overlay: FrameLayout
) {

    private val mainHandler = Handler(Looper.getMainLooper())

    private val drawables = mutableMapOf<String, DrawableData>()

    private var view: View? = null

    private val onLayoutChangeListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
        view?.let { currentView ->
            mainHandler.post {
                // Posting runs the update after the current layout callback returns, rather than
                // changing layout params in the middle of it.
                repositionDrawables(currentView)
            }
        }
    }

    fun add(drawable: Drawable, key: String, boundingBox: RectF, onClickListener: (String) -> Unit) {
        val view = view ?: error("View should be set first to add a drawable")
        val imageView = ImageView(overlay.context).apply {
            setImageDrawable(drawable)
            // Example: on a 1000x500 view, box (left 0.1, top 0.2, right 0.5, bottom 0.6) gives a
            // 400x200 image with margins 100 and 100; abs keeps the size non-negative.
            layoutParams = FrameLayout.LayoutParams(
                (view.width * abs(boundingBox.width())).toInt(),
                (view.height * abs(boundingBox.height())).toInt()
            ).apply {
                leftMargin = (view.width * boundingBox.left).toInt()
                topMargin = (view.height * boundingBox.top).toInt()
            }
            isClickable = true
            scaleType = ImageView.ScaleType.FIT_XY
            setOnClickListener { onClickListener(key) }
        }
        overlay.addView(imageView)
        drawables[key] = DrawableData(imageView, boundingBox)
    }

    fun clear() {
        overlay.removeAllViews()
        drawables.clear()
    }

    fun remove(key: String) {
        overlay.removeView(drawables[key]?.imageView)
        drawables.remove(key)
    }

    fun update(newView: View?) {
        // Returns early for the same view, or when both are null, so the listener is never
        // registered twice.
        if (view == newView) {
            return
        }

        view?.removeOnLayoutChangeListener(onLayoutChangeListener)
        newView?.addOnLayoutChangeListener(onLayoutChangeListener)

        view = newView
    }

    private fun repositionDrawables(view: View) {
        // The margins copy the view's left and top, which are measured in its own parent's
        // coordinates.
        overlay.layoutParams = FrameLayout.LayoutParams(view.width, view.height).apply {
            leftMargin = view.left
            topMargin = view.top
        }

        drawables.forEach {
            val (_, data) = it
            val (imageView, box) = data
            imageView.layoutParams = FrameLayout.LayoutParams(
                (view.width * abs(box.width())).toInt(),
                (view.height * abs(box.height())).toInt()
            ).apply {
                leftMargin = (view.width * box.left).toInt()
                topMargin = (view.height * box.top).toInt()
            }
        }
    }

    data class DrawableData(
        val imageView: ImageView,
        val boundingBox: RectF
    )
}
