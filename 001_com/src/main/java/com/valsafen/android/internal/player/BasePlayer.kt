/*
 * Forwards every ContentPlayer call to a delegate and re-dispatches the delegate's events through
 * one forwarder listener, so listeners attached here survive a change of delegate. swapPlayer
 * moves the forwarder, the surface and the user settings to a new player, and points the
 * text-track list at that player's tracks. setSource calls it when the registry picks a different
 * factory for the new source, then destroys the old player. Only the secondary constructor stores
 * the context, views and registry; without them the player never swaps and sends rendering calls
 * straight to the delegate. Invalidation is set once and stays reported after any swap.
 */
package com.valsafen.android.internal.player

import android.content.Context
import android.view.Surface
import com.valsafen.android.api.Integration
import com.valsafen.android.api.IntegrationType
import com.valsafen.android.api.ValsaFenConfig
import com.valsafen.android.api.error.ValsaFenException
import com.valsafen.android.api.event.EventListener
import com.valsafen.android.api.event.player.PlayerEvent
import com.valsafen.android.api.network.Network
import com.valsafen.android.api.player.AspectRatio
import com.valsafen.android.api.player.PreloadType
import com.valsafen.android.api.player.RenderingTarget
import com.valsafen.android.api.source.SourceDescription
import com.valsafen.android.internal.event.EventDispatcher
import com.valsafen.android.internal.player.track.texttrack.list.SwitchableTextTrackList
import com.valsafen.android.internal.player.track.texttrack.list.TextTrackList
import com.valsafen.android.internal.util.ResultCallback
import com.valsafen.android.internal.util.lifecycle.LifeCycleManager
import com.valsafen.android.internal.view.RenderingSurfaceController
import java.util.Date

/**
 * A content player that hands everything to the player it wraps and re-dispatches that player's
 * events as its own; swapPlayer puts another player in its place. Built with the views and the
 * registry, it wraps the player that the registry's factory makes for each source, and it owns the
 * views: rendering target, custom surface, aspect ratio, and the black screen of an invalid player.
 * Integrations of types that no subclass handles are kept here, one per type.
 */
internal open class BasePlayer(contentPlayer: ContentPlayer) : EventDispatcher<PlayerEvent<*>>(), ContentPlayer {

    /**
     * Replaced only by swapPlayer.
     */
    private var delegate: ContentPlayer = contentPlayer
    /**
     * A single listener instance, so that removeAllEventListener can detach exactly the one that
     * was added.
     */
    private val forwarder = EventListener<PlayerEvent<*>> { dispatchEvent(it) }
    /**
     * Keyed by type, so adding a second integration of one type replaces the first.
     */
    private val otherIntegrations = mutableMapOf<IntegrationType, Integration>()
    /**
     * This and the next three fields stay null when the primary constructor is used, which turns
     * off factory switching in setSource.
     */
    private var context: Context? = null
    private var viewsHolder: RenderingSurfaceController? = null
    private var registry: ContentPlayerRegistry? = null
    private var factory: ContentPlayerFactory? = null
    /**
     * Set by invalidatePlayer and never cleared.
     */
    private var invalid = false

    // The text tracks of whichever player is in place, under one list that outlives the swaps.
    private val switchableTextTracks = SwitchableTextTrackList(textTrackListOf(contentPlayer))

    /**
     * Set at the start of destroy and never cleared.
     */
    var isDestroyed = false
        private set

    init {
        // Runs for both constructors. In the secondary one it runs before the context, views and
        // registry are stored.
        delegate.addAllEventListener(forwarder)
    }

    /**
     * factoryFor(null) returns the first registered factory, for example the Media3 one when it
     * was registered first. It is asked twice, and both calls agree as long as the registry does
     * not change in between. An empty registry makes the call throw.
     */
    constructor(
        context: Context,
        viewsHolder: RenderingSurfaceController,
        config: ValsaFenConfig,
        lifeCycleManager: LifeCycleManager,
        network: Network,
        contentPlayerRegistry: ContentPlayerRegistry,
    ) : this(contentPlayerRegistry.factoryFor(null).createContentPlayer(context, viewsHolder)) {
        this.context = context
        this.viewsHolder = viewsHolder
        this.registry = contentPlayerRegistry
        this.factory = contentPlayerRegistry.factoryFor(null)
    }

    /**
     * For subclasses: throws IllegalStateException once destroy has run.
     */
    protected fun assertNotDestroyed() {
        check(!isDestroyed) { "The player is destroyed" }
    }

    fun swapPlayer(newPlayer: ContentPlayer) {
        val oldPlayer = delegate
        // Swapping a player for itself would detach and reattach it and clear its surface, so this
        // is skipped.
        if (oldPlayer === newPlayer) return
        // The old player is detached first, so its events stop reaching listeners before the new
        // player's events start.
        oldPlayer.removeAllEventListener(forwarder)
        val surface = oldPlayer.surface
        // The old player's surface is cleared before the new player gets it, so two players never
        // hold one surface at once.
        oldPlayer.surface = null
        // Aspect ratio, volume, mute, rate and preload carry over. Source and current time do not,
        // and setSource supplies the source afterwards.
        newPlayer.aspectRatio = oldPlayer.aspectRatio
        newPlayer.volume = oldPlayer.volume
        newPlayer.isMuted = oldPlayer.isMuted
        newPlayer.playbackRate = oldPlayer.playbackRate
        newPlayer.preload = oldPlayer.preload
        newPlayer.surface = surface
        delegate = newPlayer
        newPlayer.addAllEventListener(forwarder)
        // The switchable list outlives the swap. Only its backing list changes, so holders of
        // textTracks see the new player's tracks.
        switchableTextTracks.currentContext = textTrackListOf(newPlayer)
    }

    /**
     * A delegate whose textTracks is not the internal TextTrackList is stood in for by a fresh
     * list built with supportsDispatch set to false.
     */
    private fun textTrackListOf(player: ContentPlayer): TextTrackList =
        player.textTracks as? TextTrackList ?: TextTrackList(supportsDispatch = false)

    /**
     * Ignored when the player was built without a views holder.
     */
    fun setCustomSurface(surface: Surface, width: Int, height: Int) {
        viewsHolder?.setCustomSurface(surface, width, height)
    }

    override var surface: Surface?
        get() = delegate.surface
        set(value) {
            delegate.surface = value
        }

    override var aspectRatio: AspectRatio
        get() = delegate.aspectRatio
        set(value) {
            // The views holder applies the ratio to the view, and the delegate also records it, so
            // swapPlayer can copy it.
            viewsHolder?.setAspectRatio(value)
            delegate.aspectRatio = value
        }

    override val source get() = delegate.source
    override val abr get() = delegate.abr
    override val audioTracks get() = delegate.audioTracks
    override val videoTracks get() = delegate.videoTracks
    /**
     * Returns the list that outlives swaps, not the delegate's own list.
     */
    override val textTracks get() = switchableTextTracks
    override val buffered get() = delegate.buffered
    override val played get() = delegate.played
    override val seekable get() = delegate.seekable
    override var currentProgramDateTime: Date?
        get() = delegate.currentProgramDateTime
        set(value) {
            delegate.currentProgramDateTime = value
        }
    override var currentTime: Double
        get() = delegate.currentTime
        set(value) {
            delegate.currentTime = value
        }
    override val duration get() = delegate.duration
    override val hespApi get() = delegate.hespApi
    override val latencyManager get() = delegate.latencyManager
    override val metrics get() = delegate.metrics
    override var playbackRate: Double
        get() = delegate.playbackRate
        set(value) {
            delegate.playbackRate = value
        }
    override var preload: PreloadType
        get() = delegate.preload
        set(value) {
            delegate.preload = value
        }
    override val readyState get() = delegate.readyState
    override val videoWidth get() = delegate.videoWidth
    override val videoHeight get() = delegate.videoHeight
    override var volume: Double
        get() = delegate.volume
        set(value) {
            delegate.volume = value
        }
    override var isMuted: Boolean
        get() = delegate.isMuted
        set(value) {
            delegate.isMuted = value
        }
    override val isEnded get() = delegate.isEnded
    override val isPaused get() = delegate.isPaused
    override val isSeeking get() = delegate.isSeeking

    override fun getError(): String = delegate.getError()

    override fun play() = delegate.play()

    override fun pause() = delegate.pause()

    override fun setSource(source: SourceDescription?, config: ValsaFenConfig, callback: ResultCallback<Void>?) {
        val registry = registry
        val context = context
        val viewsHolder = viewsHolder
        // The factory is chosen only when the secondary constructor ran and the player has not
        // been invalidated.
        if (registry != null && context != null && viewsHolder != null && !invalid) {
            // A source that another factory plays gets that factory's player in place of the old.
            val wanted = registry.factoryFor(source)
            // A reference comparison: when the same factory plays the new source, the current
            // player is kept and only its source changes.
            if (wanted !== factory) {
                val oldPlayer = delegate
                // The swap comes before the destroy, so the surface has moved off the old player
                // before it is torn down.
                swapPlayer(wanted.createContentPlayer(context, viewsHolder))
                factory = wanted
                // The old player no longer has the forwarder, so events from its teardown do not
                // reach this player's listeners.
                oldPlayer.destroy(null)
            }
        }
        // An invalid player still forwards the call, and the ContentPlayer contract has an
        // invalidated delegate ignore new sources.
        delegate.setSource(source, config, callback)
    }

    override fun setRenderingTarget(renderingTarget: RenderingTarget) {
        val viewsHolder = viewsHolder
        // When a views holder exists, it owns the rendering target and the delegate is not told.
        if (viewsHolder != null) viewsHolder.setRenderingTarget(renderingTarget) else delegate.setRenderingTarget(renderingTarget)
    }

    override fun addIntegration(integration: Integration) {
        otherIntegrations[integration.type] = integration
    }

    override fun removeIntegration(integration: Integration) {
        // The two-argument remove deletes the entry only if it is this integration, so an
        // integration that was replaced cannot remove its successor.
        otherIntegrations.remove(integration.type, integration)
    }

    /**
     * Null when no integration of that type was added here.
     */
    override fun getIntegration(integrationType: IntegrationType): Integration? = otherIntegrations[integrationType]

    override fun invalidatePlayer(error: ValsaFenException) {
        // Setting the flag first means any later setSource skips the factory switch.
        invalid = true
        // Shows the black screen of an invalid player on the views holder.
        viewsHolder?.invalidate()
        delegate.invalidatePlayer(error)
    }

    /**
     * True when either this wrapper or the current delegate has been invalidated.
     */
    override fun isInvalid(): Boolean = invalid || delegate.isInvalid()

    override fun reset(callback: ResultCallback<Void>?) = delegate.reset(callback)

    override fun destroy(detachOnly: Boolean, callback: ResultCallback<Void>?) {
        // Marked destroyed before any teardown, so assertNotDestroyed already fails during it.
        isDestroyed = true
        // The forwarder is removed first, so events raised while the delegate is destroyed do not
        // reach this player's listeners.
        delegate.removeAllEventListener(forwarder)
        switchableTextTracks.destroy()
        if (detachOnly) {
            // Detach only: the delegate is left untouched and the callback gets null at once.
            callback?.onResult(null)
        } else {
            // A full destroy passes the caller's callback to the delegate, which reports when its
            // own destruction ends.
            delegate.destroy(false, callback)
        }
    }
}
