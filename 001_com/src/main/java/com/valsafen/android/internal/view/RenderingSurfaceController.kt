/*
 * Hosts a ContentPlayer's video output inside a container FrameLayout and keeps the player pointed
 * at a usable Surface. One aspect-ratio view renders content at a time, chosen by RenderingTarget:
 * a SurfaceView or TextureView whose lifecycle callbacks fill the surface field, a caller-supplied
 * surface for CUSTOM, or on API 29+ a standalone SurfaceControl reparented under a SurfaceView.
 * Each surface change is copied into contentPlayer, and setContentPlayer hands the current surface
 * to a newly attached player. Above the render view sit a transparent overlay layer and an
 * optional black shutter image that can show a poster loaded over the network.
 */
package com.valsafen.android.internal.view

import android.content.Context
import android.graphics.Color
import android.graphics.SurfaceTexture
import android.os.Build
import android.util.Log
import android.view.Surface
import android.view.SurfaceControl
import android.view.SurfaceHolder
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.RequiresApi
import com.valsafen.android.api.player.AspectRatio
import com.valsafen.android.api.player.RenderingTarget
import com.valsafen.android.internal.network.NetworkClient
import com.valsafen.android.internal.player.ContentPlayer
import logging.Logger2
import com.valsafen.android.internal.util.ThreadUtils

internal class RenderingSurfaceController(
    private val context: Context,
    network: NetworkClient,
    private val contentPlayerContainer: FrameLayout,
    private val playerId: Int? = null
) : TextureView.SurfaceTextureListener,
    SurfaceHolder.Callback {

    /**
     * Player that receives every surface change; it is null until setContentPlayer is called and
     * again after invalidate.
     */
    private var contentPlayer: ContentPlayer? = null

    private val imageLoader = ImageLoader(network)

    /**
     * Starts as a SurfaceAspectRatioView, so this controller is registered as a SurfaceHolder
     * callback from construction; this initializer runs before the init block, which then adds the
     * view as the container's first child.
     */
    private var aspectRatioView: AspectRatioView = createAspectRatioView(context, RenderingTarget.SURFACE_VIEW, playerId)

    private val overlayLayout: FrameLayout

    private var shutterView: ImageView

    /**
     * Width and height read from whichever view is current, so they change when setRenderingTarget
     * or setCustomSurface swaps the view.
     */
    val height get() = aspectRatioView.viewHeight
    val width get() = aspectRatioView.viewWidth
    val aspectRatio get() = aspectRatioView.aspectRatio

    var renderingTarget: RenderingTarget = RenderingTarget.SURFACE_VIEW
        private set

    /**
     * Surface handed to the player; it comes from the SurfaceHolder, a wrapped SurfaceTexture, a
     * SurfaceControl or the caller, depending on the target.
     */
    var surface: Surface? = null
        private set
    /**
     * Non-null only while the SURFACE_CONTROL target is active on API 29+; the surface callbacks
     * check it to tell that mode apart from a plain SurfaceView.
     */
    private var surfaceControl: SurfaceControl? = null

    init {
        contentPlayerContainer.addView(aspectRatioView.view)

        // The overlay is added after the render view, so it is drawn above the video.
        overlayLayout = FrameLayout(context).also {
            it.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            it.setBackgroundColor(Color.TRANSPARENT)
            contentPlayerContainer.addView(it)
        }

        shutterView = ImageView(context).also {
            it.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            it.setBackgroundColor(Color.BLACK)
            it.scaleType = ImageView.ScaleType.FIT_CENTER
        }
    }

    /**
     * Declared after the init block on purpose, because property initializers run in order and
     * overlayLayout is only assigned inside init.
     */
    private val _overlay = OverlayManager(overlayLayout)

    val overlay: OverlayManager
        get() {
            // Each read re-syncs the overlay with the current render view.
            _overlay.update(aspectRatioView.view)
            return _overlay
        }

    fun createAspectRatioView(
        context: Context,
        target: RenderingTarget,
        playerId: Int?
    ): AspectRatioView {
        // SURFACE_VIEW and SURFACE_CONTROL both fall to the else branch, so SURFACE_CONTROL still
        // gets a SurfaceView that later serves as the parent of the standalone control. CUSTOM
        // gets no id and no listener, because its surface arrives through setCustomSurface.
        return when (target) {
            RenderingTarget.TEXTURE_VIEW -> {
                val textureView = TextureAspectRatioView(context).also {
                    if (playerId != null) it.id = playerId
                    it.surfaceTextureListener = this
                }
                textureView
            }
            RenderingTarget.CUSTOM -> {
                val customView = CustomAspectRatioView()
                customView
            }
            else -> {
                val surfaceView = SurfaceAspectRatioView(context).also {
                    if (playerId != null) it.id = playerId
                    it.holder.addCallback(this)
                }
                surfaceView
            }
        }
    }

    fun invalidate() {
        // Unhooks the callbacks first so later events from the removed view cannot set surface
        // again. contentPlayer is only dropped here, without clearing its surface.
        when (val aspectRatioView = aspectRatioView) {
            is TextureAspectRatioView -> aspectRatioView.surfaceTextureListener = null
            is SurfaceAspectRatioView -> aspectRatioView.holder.removeCallback(this)
        }

        surface = null
        contentPlayer = null

        val blackScreen = FrameLayout(context).apply {
            setBackgroundColor(Color.BLACK)
        }
        val oldView = aspectRatioView?.view
        if (oldView != null) {
            contentPlayerContainer.removeView(oldView)
        }
        // Index 0 puts the black placeholder beneath the overlay and shutter, in the slot the
        // render view held.
        contentPlayerContainer.addView(blackScreen, 0)
        contentPlayerContainer.requestLayout()
        contentPlayerContainer.invalidate()
    }

    fun clearSurface() {
        if (Logger2.isTagEnabled(TAG)) {
            Logger2.dispatchLog(Log.DEBUG, TAG, "Clear surface: $surface")
        }
        // Nothing is cleaned when no surface is held.
        surface?.let { SurfaceCleaner().clean(it) }
    }

    fun addView(view: View) {
        // A view that already has any parent is skipped, so calling addShutter twice does not
        // throw; views added here go on top of the render view and overlay.
        val currentParent = view.parent as? ViewGroup
        if (currentParent == null) {
            contentPlayerContainer.addView(view)
        }
    }

    fun removeView(view: View) {
        contentPlayerContainer.removeView(view)
    }

    fun addShutter() {
        // The drawable is cleared first, so the shutter shows plain black until a poster finishes
        // loading.
        shutterView.setImageDrawable(null)
        addView(shutterView)
    }

    fun removeShutter() {
        removeView(shutterView)
    }

    fun destroy() {
        imageLoader.destroy()
    }

    fun resetPoster() {
        // Cancelling before clearing stops an in-flight load from putting the old poster back
        // after the reset.
        imageLoader.cancel()
        shutterView.setImageDrawable(null)
    }

    fun addPoster(posterUrl: String?) {
        // A null URL leaves the shutter as it is; the image only appears while the shutter is
        // attached.
        posterUrl ?: return

        imageLoader.loadIntoImageView(posterUrl, shutterView)
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        if (Logger2.isTagEnabled(TAG)) {
            Logger2.dispatchLog(Log.DEBUG, TAG, "SurfaceView - surfaceCreated")
        }

        // In SURFACE_CONTROL mode the player already renders into the control's own surface, so
        // the holder's surface is ignored and the control is only reparented under this view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && surfaceControl != null) {
            updateSurfaceControl(aspectRatioView as? SurfaceAspectRatioView)
            return
        }
        surface = holder.surface
        contentPlayer?.surface = surface
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        if (Logger2.isTagEnabled(TAG)) {
            Logger2.dispatchLog(Log.DEBUG, TAG, "SurfaceView - surfaceChanged: $width x $height")
        }
        // Re-applies the buffer size, which updateSurfaceControl reads from the view's current
        // viewWidth and viewHeight.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && surfaceControl != null) {
            updateSurfaceControl(aspectRatioView as? SurfaceAspectRatioView)
        }
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        if (Logger2.isTagEnabled(TAG)) {
            Logger2.dispatchLog(Log.DEBUG, TAG, "SurfaceView - surfaceDestroyed")
        }

        // With a SurfaceControl the player's surface stays valid; the control is only detached and
        // hidden, so playback can go on while the SurfaceView is gone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && surfaceControl != null) {
            updateSurfaceControl(null)
        } else {
            surface = null

            contentPlayer?.surface = null
        }
    }

    override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
        if (Logger2.isTagEnabled(TAG)) {
            Logger2.dispatchLog(Log.DEBUG, TAG, "TextureView - onSurfaceTextureAvailable")
        }

        // A new Surface wraps the SurfaceTexture each time it becomes available.
        surface = Surface(surfaceTexture)
        contentPlayer?.surface = surface
    }

    override fun onSurfaceTextureSizeChanged(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
        if (Logger2.isTagEnabled(TAG)) {
            Logger2.dispatchLog(Log.DEBUG, TAG, "TextureView - onSurfaceTextureSizeChanged")
        }
    }

    override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
        if (Logger2.isTagEnabled(TAG)) {
            Logger2.dispatchLog(Log.DEBUG, TAG, "TextureView - onSurfaceTextureDestroyed")
        }

        surface = null
        contentPlayer?.surface = null
        // Returning true tells the TextureView to release the SurfaceTexture itself.
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) = Unit

    fun setContentPlayer(contentPlayer: ContentPlayer?) {
        // The outgoing player loses the surface first, so two players never draw into it at once;
        // the new one may get null if no surface exists yet, and a later callback will supply it.
        this.contentPlayer?.surface = null
        this.contentPlayer = contentPlayer
        this.contentPlayer?.surface = surface
        this.contentPlayer?.aspectRatio = aspectRatioView.aspectRatio

        // With no SurfaceControl this returns at once; if the current view is not a
        // SurfaceAspectRatioView, the control is detached and hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val surfaceView = aspectRatioView as? SurfaceAspectRatioView
            updateSurfaceControl(surfaceView)
        }
    }

    fun setRenderingTarget(renderingTarget: RenderingTarget) {
        if (this.renderingTarget == renderingTarget) return

        // CUSTOM needs a caller-supplied surface and size, so it is only reachable through
        // setCustomSurface.
        if (renderingTarget == RenderingTarget.CUSTOM) {
            Log.w("THEO_RenderingTarget", "IGNORE: Setting RenderingTarget to CUSTOM can only be done by calling `Player#setCustomSurface(Surface surface, int width, int height)`.")
            return
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The control is built as an opaque layer with no parent and given to the player
            // before the view swap; it becomes visible once the new SurfaceView's surfaceCreated
            // calls updateSurfaceControl. Below API 29 a SURFACE_CONTROL request yields a plain
            // SurfaceView fed by holder callbacks.
            if (renderingTarget == RenderingTarget.SURFACE_CONTROL) {
                val cloneControl = SurfaceControl.Builder()
                    .setName(TAG)
                    .setOpaque(true)
                    .build()

                surface = Surface(cloneControl)
                contentPlayer?.surface = surface

                surfaceControl = cloneControl
            } else {
                surfaceControl?.release()
                surfaceControl = null
            }
        }

        val newAspectRatioView = createAspectRatioView(context, renderingTarget, playerId)
        // Callbacks from the view being discarded are removed so its destroy events no longer
        // change surface.
        when (val oldAspectRatioView = aspectRatioView) {
            is TextureAspectRatioView -> oldAspectRatioView.surfaceTextureListener = null
            is SurfaceAspectRatioView -> oldAspectRatioView.holder.removeCallback(this)
        }

        // Content size and aspect ratio carry over, so the new view lays out like the old one.
        newAspectRatioView.setContentSize(aspectRatioView.contentWidth, aspectRatioView.contentHeight)
        newAspectRatioView.aspectRatio = aspectRatioView.aspectRatio

        val oldView = aspectRatioView.view
        val newView = newAspectRatioView.view

        if (oldView != null) {
            contentPlayerContainer.removeView(oldView)
        }
        if (newView != null) {
            // Index 0 keeps the render view beneath the overlay and any shutter or added views.
            contentPlayerContainer.addView(newView, 0)
        }
        contentPlayerContainer.requestLayout()
        contentPlayerContainer.invalidate()

        this.renderingTarget = renderingTarget
        aspectRatioView = newAspectRatioView
        _overlay.update(aspectRatioView.view)
    }

    /**
     * Unlike setRenderingTarget this has no same-target check, so each call rebuilds the CUSTOM
     * view and takes the new surface.
     */
    fun setCustomSurface(customSurface: Surface, width: Int, height: Int) {
        val target = RenderingTarget.CUSTOM
        val newAspectRatioView = createAspectRatioView(context, target, playerId)

        when (val oldAspectRatioView = aspectRatioView) {
            is TextureAspectRatioView -> oldAspectRatioView.surfaceTextureListener = null
            is SurfaceAspectRatioView -> oldAspectRatioView.holder.removeCallback(this)
        }

        newAspectRatioView.setContentSize(aspectRatioView.contentWidth, aspectRatioView.contentHeight)
        newAspectRatioView.aspectRatio = aspectRatioView.aspectRatio

        val oldView = aspectRatioView.view
        val newView = newAspectRatioView.view

        if (oldView != null) {
            contentPlayerContainer.removeView(oldView)
        }
        if (newView != null) {
            contentPlayerContainer.addView(newView, 0)
        }
        contentPlayerContainer.requestLayout()
        contentPlayerContainer.invalidate()

        this.renderingTarget = target
        aspectRatioView = newAspectRatioView
        _overlay.update(aspectRatioView.view)

        (aspectRatioView as CustomAspectRatioView).setViewSize(width, height)

        // renderingTarget is CUSTOM at this point, so on API 29+ any SurfaceControl is always
        // released here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && renderingTarget != RenderingTarget.SURFACE_CONTROL) {
            surfaceControl?.release()
            surfaceControl = null
        }

        surface = customSurface
        contentPlayer?.surface = surface
    }

    fun setSize(width: Int, height: Int) {
        // The check reads the current values on the calling thread; calling setSize(1920, 1080)
        // again before the first call has been applied passes the check and queues a second,
        // identical apply.
        if (aspectRatioView.contentWidth == width &&
            aspectRatioView.contentHeight == height
        ) return

        // Changes to the view go through the main-thread helper from ThreadUtils, because setSize
        // may be called from other threads.
        ThreadUtils.createMainThreadUtil().runOrPost {
            applyContentSize(width, height)
        }
    }

    fun setAspectRatio(aspectRatio: AspectRatio) {
        if (aspectRatioView.aspectRatio == aspectRatio) return

        ThreadUtils.createMainThreadUtil().runOrPost {
            applyAspectRatio(aspectRatio)
        }
    }

    private fun applyContentSize(width: Int, height: Int) {
        aspectRatioView.setContentSize(width, height)
    }

    private fun applyAspectRatio(ratio: AspectRatio) {
        aspectRatioView.aspectRatio = ratio
    }

    // Attaches the surface control to the given surface view and shows it, or detaches and hides it when null.
    @RequiresApi(Build.VERSION_CODES.Q)
    fun updateSurfaceControl(surfaceView: SurfaceAspectRatioView?) {
        // Returns early whenever no SurfaceControl exists, meaning any target other than
        // SURFACE_CONTROL.
        val control = surfaceControl ?: return

        // Reparenting under the SurfaceView's own SurfaceControl places the content where that
        // view sits on screen; a null parent takes the control out of the hierarchy.
        val parentControl: SurfaceControl? = if (surfaceView != null) surfaceView.surfaceControl else null

        // The buffer matches the view: a 1080 x 608 view gives a 1080 x 608 buffer, and detaching
        // gives 0 x 0.
        val width = if (surfaceView != null) surfaceView.viewWidth else 0
        val height = if (surfaceView != null) surfaceView.viewHeight else 0
        val visible = surfaceView != null

        val transaction =
            SurfaceControl.Transaction().reparent(control, parentControl)
                .setBufferSize(control, width, height)
                .setVisibility(control, visible)
        // All three changes are applied together in one transaction.
        transaction.apply()
    }

    companion object {
        /**
         * Also used as the SurfaceControl's name; setRenderingTarget logs with the same literal
         * string.
         */
        private const val TAG = "THEO_RenderingTarget"
    }
}
