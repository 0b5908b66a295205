/*
 * The contract for every player in the wrapping chain, so that a wrapper can forward each member
 * to the player it holds and re-dispatch its events. Settings such as surface, volume and rate are
 * mutable properties so a wrapper can copy them from one player to another. Integrations are
 * looked up by type, and destroy comes in a full form and a detach-only form.
 */
package com.valsafen.android.internal.player

import android.view.Surface
import com.valsafen.android.api.Integration
import com.valsafen.android.api.IntegrationType
import com.valsafen.android.api.ValsaFenConfig
import com.valsafen.android.api.abr.Abr
import com.valsafen.android.api.error.ValsaFenException
import com.valsafen.android.api.event.EventListener
import com.valsafen.android.api.event.player.PlayerEvent
import com.valsafen.android.api.hesp.HespApi
import com.valsafen.android.api.latency.LatencyManager
import com.valsafen.android.api.metrics.Metrics
import com.valsafen.android.api.player.AspectRatio
import com.valsafen.android.api.player.PreloadType
import com.valsafen.android.api.player.ReadyState
import com.valsafen.android.api.player.RenderingTarget
import com.valsafen.android.api.player.track.mediatrack.MediaTrackList
import com.valsafen.android.api.player.track.texttrack.TextTrackList
import com.valsafen.android.api.source.SourceDescription
import com.valsafen.android.api.timerange.TimeRanges
import com.valsafen.android.internal.util.ResultCallback
import java.util.Date

/**
 * A player of content behind the facade: the Media3 player, or a player that wraps another
 * (BasePlayer and the integrations). Times are in seconds. Once invalidated it ignores new sources.
 */
interface ContentPlayer {
    /**
     * BasePlayer sets this to null on a player it swaps out before giving the surface to the next
     * one.
     */
    var surface: Surface?
    var aspectRatio: AspectRatio
    val source: SourceDescription?
    val abr: Abr?
    val audioTracks: MediaTrackList
    val videoTracks: MediaTrackList
    /**
     * The internal TextTrackList type, which BasePlayer can wrap in its switchable list.
     */
    val textTracks: TextTrackList
    val buffered: TimeRanges
    val played: TimeRanges
    val seekable: TimeRanges
    var currentProgramDateTime: Date?
    var currentTime: Double
    val duration: Double
    /**
     * This and the next two members are nullable; callers must handle a player that offers none.
     */
    val hespApi: HespApi?
    val latencyManager: LatencyManager?
    val metrics: Metrics?
    var playbackRate: Double
    var preload: PreloadType
    val readyState: ReadyState
    val videoWidth: Int
    val videoHeight: Int
    var volume: Double
    var isMuted: Boolean
    val isEnded: Boolean
    val isPaused: Boolean
    val isSeeking: Boolean

    /**
     * Never null by its type.
     */
    fun getError(): String

    fun play()

    fun pause()

    /** The callback runs once the source is set (not yet loaded). */
    fun setSource(source: SourceDescription?, config: ValsaFenConfig, callback: ResultCallback<Void>?)

    fun setRenderingTarget(renderingTarget: RenderingTarget)

    fun addIntegration(integration: Integration)

    fun removeIntegration(integration: Integration)

    /**
     * Null when no integration of that type is registered with this player.
     */
    fun getIntegration(integrationType: IntegrationType): Integration?

    fun invalidatePlayer(error: ValsaFenException)

    fun isInvalid(): Boolean

    fun reset(callback: ResultCallback<Void>?)

    /** With detachOnly, a wrapping player lets go of the player it wraps without destroying it. */
    fun destroy(detachOnly: Boolean, callback: ResultCallback<Void>?)

    /**
     * The one-argument form always does a full destroy.
     */
    fun destroy(callback: ResultCallback<Void>?) = destroy(false, callback)

    /**
     * The in-projection accepts a listener of any supertype of PlayerEvent, such as BasePlayer's
     * forwarder.
     */
    fun addAllEventListener(listener: EventListener<in PlayerEvent<*>>)

    fun removeAllEventListener(listener: EventListener<in PlayerEvent<*>>)
}
